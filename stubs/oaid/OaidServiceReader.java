// Stands in for one of the Android_CN_OAID library's vendor readers (service interface).
package oaid;

import android.os.IBinder;
import android.os.RemoteException;

public interface OaidServiceReader {
    String readOaid(IBinder binder) throws RemoteException;
}
