/*
 * Hands out the Random held by a PerThreadValue.
 */
package app.random

import java.util.Random

internal class LegacyRandomSource : RandomSource() {
    private val randoms = PerThreadValue(0)

    override fun random(): Random {
        return randoms.get() as Random
    }
}
