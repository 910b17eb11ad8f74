/*
 * Contract pairing a dispose() call with an isAlive() check on one object.
 */
package com.example.framework.toolkit.core.interop;

public interface InteropDisposable {
    void dispose();

    boolean isAlive();
}
