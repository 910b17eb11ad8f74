// Stands in for Kotlin helpers R8 moved to androidx.collection.a_2 (not androidx.collection):
// h appends a string then a char; c is the data-class hashCode step.
package androidx.collection;

public final class a_2 {
    public static String h(char end, String s, StringBuilder sb) { return sb.append(s).append(end).toString(); }
    public static int c(int value, int hash, int factor) { return (hash + value) * factor; }
}
