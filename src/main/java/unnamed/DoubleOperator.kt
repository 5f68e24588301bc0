package unnamed

/**
 * Represents a function that takes one [Double] parameter and returns [Double]
 */
interface DoubleOperator {
    /**
     * Returns the mapped result. The Double argument is passed by value, so the caller's variable
     * never changes.
     */
    fun apply(value: Double): Double
}
