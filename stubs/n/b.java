// Stands in for Glide's DiskCacheWriteLocker.WriteLock (obfuscated n.b): a = lock, b = interested threads.
package n;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b {
    public final Lock a = new ReentrantLock(); public int b;
}
