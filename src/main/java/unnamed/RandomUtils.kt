package unnamed

import kotlin.random.Random

/**
 * Utility class that provides the methods that can be used with [Random].
 */
class RandomUtils {

    /**
     * Returns the next pseudorandom, uniformly distributed [Double] value
     * between 0.0 and 1.0 from shared pseudorandom number generator.
     */
    fun nextDouble(): Double = Random.nextDouble()

    /**
     * Returns the next pseudorandom, uniformly distributed value
     * between [min] and [max] from shared pseudorandom number generator.
     */
    fun nextDoubleInRange(min: Double, max: Double): Double =
        Random.nextDouble(min, max)

    /**
     * Returns a pseudorandom, uniformly distributed [Int] value between 0
     * (inclusive) and the specified [until] value (exclusive).
     */
    fun nextInt(until: Int): Int =
        Random.nextInt(until)

    /**
     * Returns a pseudorandom, uniformly distributed [Int] value
     * between [min] (inclusive) and the [max] (exclusive).
     */
    fun nextIntInRange(min: Int, max: Int): Int =
        Random.nextInt(min, max)
}
