// Stands in for an obfuscated Pangle landing-page callback (com.byazt.tiq.u_2).
package com.byazt.tiq;

public interface u_2 {
    void yn(boolean shown);
    void yn(Object value, boolean shown);
}
