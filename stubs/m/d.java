// Stands in for Glide's GroupedLinkedMap.LinkedEntry (obfuscated m.d): a = key, b = values, c = next, d = previous; starts self-linked.
package m;

import java.util.List;

public class d {
    public final i_2 a; public List<Object> b; public d c; public d d;
    public d(i_2 key) { a = key; c = this; d = this; }
}
