package unnamed

import kotlin.math.pow

fun Float.format(digits: Int): String {
    // Scale, then round half away from zero to the requested number of decimals
    val decimalPow = 10.0.pow(digits.coerceAtLeast(0)).toFloat()
    // Example: 3.14159 with 2 digits scales to 314.159, rounds to 314 and prints 3.14.
    val decimal = (this * decimalPow)
    val truncated = decimal.toInt()
    val rounded = if ((decimal - truncated) >= 0.5f) {
        truncated + 1
    } else if ((decimal - truncated) <= -0.5f) {
        truncated - 1
    } else {
        truncated
    }
    // Without decimals, drop the fractional part from the string
    val s = (rounded / decimalPow).run {
        if (digits > 0) {
            toString()
        } else {
            toInt().toString()
        }
    }

    return s
}
