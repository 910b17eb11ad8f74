// Stand-in for the OAID library's IOAID (app.oaid.OaidProvider): is the vendor service there, and ask it for the id.
package app.oaid;

import app.ads.AdCallbackHandler;

public interface OaidProvider {
    boolean isSupported();

    void requestOaid(AdCallbackHandler callback);
}
