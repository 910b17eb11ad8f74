// Stands in for Glide's Options (obfuscated j.h_2).
package j;

public class h_2 {
}
