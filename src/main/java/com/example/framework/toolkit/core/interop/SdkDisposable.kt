/*
 * Runs registered cleanup actions once on dispose; any action registered after disposal runs at
 * once instead.
 */
package com.example.framework.toolkit.core.interop

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** 可复用的释放资源基类。 */
open class SdkDisposable : InteropDisposable {
    private val alive = AtomicBoolean(true)
    private val disposeActions = CopyOnWriteArrayList<() -> Unit>()

    @Synchronized
    override fun dispose() {
        // Only the first call flips alive, so repeat calls do nothing.
        if (!alive.compareAndSet(true, false)) return
        // A throwing action does not stop the rest.
        disposeActions.forEach { runCatching { it() } }
        disposeActions.clear()
    }

    override fun isAlive(): Boolean = alive.get()

    @Synchronized
    fun registerOnDispose(action: () -> Unit) {
        if (alive.get()) {
            disposeActions.add(action)
        } else {
            action()
        }
    }
}
