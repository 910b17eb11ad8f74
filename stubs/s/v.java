// Stands in for Glide's RecyclableBufferedInputStream (obfuscated s.v): a = buffer, c = mark limit.
package s;

public class v {
    public byte[] a = new byte[0]; public int c;
}
