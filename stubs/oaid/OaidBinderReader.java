// Stands in for the Android_CN_OAID library's binder callback (reads an OAID from a bound service).
package oaid;

import android.os.IBinder;
import android.os.RemoteException;

public interface OaidBinderReader {
    String onConnect(IBinder binder) throws RemoteException;
}
