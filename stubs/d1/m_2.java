// Stands in for Material's ViewUtils.RelativePadding (obfuscated d1.m_2) as the caller reads it: a = left, b = right, c = bottom.
package d1;

public class m_2 {
    public int a, b, c;
}
