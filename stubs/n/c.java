// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool (obfuscated n.c): a = pooled locks.
package n;

import java.util.ArrayDeque;
import java.util.Queue;

public class c {
    public final Queue<b> a = new ArrayDeque<>();
    public c(int unused) { }
}
