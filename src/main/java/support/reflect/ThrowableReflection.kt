/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the object is first used,
 * and exposes it as addSuppressedMethod, which is null if no such method is found.
 */
package support.reflect

import java.lang.reflect.Method

object ThrowableReflection {
    val addSuppressedMethod: Method? = Throwable::class.java.findAddSuppressedMethod()

    init {
        // getSuppressed is searched for, but the result is not kept
        Throwable::class.java.findGetSuppressedMethod()
    }

    /**
     * The match requires exactly one parameter of type Throwable.
     */
    private fun Class<Throwable>.findAddSuppressedMethod(): Method? {
        return methods.find {
            it.name == "addSuppressed" &&
                it.parameterTypes.size == 1 &&
                it.parameterTypes[0] == Throwable::class.java
        }
    }

    private fun Class<Throwable>.findGetSuppressedMethod(): Method? {
        return methods.find {
            it.name == "getSuppressed"
        }
    }
}
