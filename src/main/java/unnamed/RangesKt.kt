/*
 * checkStep throws IllegalArgumentException when its condition is false, and the two rangeTo infix
 * functions build closed ranges over comparable values and floats.
 */
package unnamed

internal inline fun checkStep(value: Boolean, step: Number) {
    if (!value) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
}

public infix fun <T : Comparable<T>> T.rangeTo(that: T): ComparableRange<T> = ClosedComparableRange(this, that)

public infix fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> = ClosedFloatRange(this, that)
