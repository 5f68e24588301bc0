/*
 * Sign and rounding helpers for Int, Double and Float; every rounding helper rejects NaN with
 * IllegalArgumentException, and only the Double-to-Int version clamps out-of-range values.
 */
package unnamed

fun Int.sign(): Int {
    return if (this < 0) {
        -1
    } else if (this > 0) {
        1
    } else {
        0
    }
}

fun Double.roundToInt(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    // For example, 3.0e10 returns Integer.MAX_VALUE instead of a wrapped long-to-int result.
    return if (this > Integer.MAX_VALUE) {
        Integer.MAX_VALUE
    } else {
        if (this < Integer.MIN_VALUE) Integer.MIN_VALUE else Math.round(
            this
        ).toInt()
    }
}

fun Float.roundToInt(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return Math.round(this).toInt()
}

fun Double.roundToLong(): Long {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return Math.round(this)
}

fun Float.roundToLong(): Long = this.toDouble().roundToLong()
