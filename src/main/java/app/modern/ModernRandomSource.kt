/*
 * Gives each calling thread its own ThreadLocalRandom as the RandomSource.
 */
package app.modern

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ModernRandomSource : RandomSource() {
    override fun random(): Random = ThreadLocalRandom.current()
}
