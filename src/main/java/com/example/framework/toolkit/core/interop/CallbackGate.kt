/*
 * Runs a callback only while the wrapped disposable still reports itself alive.
 */
package com.example.framework.toolkit.core.interop

/** 回调前判活助手：仅在 disposable 存活时执行回调。 */
class CallbackGate(private val disposable: InteropDisposable) {
    fun runIfAlive(block: () -> Unit) {
        if (disposable.isAlive()) {
            block()
        }
    }
}
