package app.random

import java.util.Random

/** Hands out the java.util.Random to use on the calling thread. */
abstract class RandomSource {
    abstract fun random(): Random
}
