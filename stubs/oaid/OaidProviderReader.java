// Stands in for one of the Android_CN_OAID library's vendor readers (provider interface).
package oaid;

import android.os.IBinder;
import android.os.RemoteException;

public interface OaidProviderReader {
    String readOaid(IBinder binder) throws RemoteException;
}
