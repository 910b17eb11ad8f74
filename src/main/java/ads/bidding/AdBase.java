/*
 * Abstract ad model that stores shared metadata such as URLs, ids, rank and slot, and leaves the
 * A/B test id, bidding type, slot id and eCPM to subclasses.
 */
package ads.bidding;

import java.util.HashMap;
import java.util.Map;

public abstract class AdBase {
    private String clickUrl;
    private String dealId;
    private String groupId;
    private String groupVersion;
    private String imageUrl;
    private String adNetwork;
    private String landingUrl;
    private String name;
    private String query;
    private int rank;
    private String slot;
    private String title;
    private String url;
    private String requestId;
    private String zoneId;

    /**
     * Created with the object, so the extras map is never null.
     */
    private Map<String,String> extras=new HashMap<String, String>();

    public abstract String getAbTestId();

    public abstract int getReqBiddingType();

    public abstract String getSlotId();

    public abstract String getEcpm();


}
