/*
 * Helpers for defaulting nullable Ints, percentages and zero-padded two-digit strings.
 */
package unnamed

fun Int?.orZero() = this ?: 0
fun Int?.orOne() = this ?: 1
fun Int?.isZero() = this.orZero() == 0
fun Int.percent(total: Int) = ((toDouble() / total.toDouble()) * 100).toInt()
fun Int.twoDigits() = if (this < 10) "0$this" else "$this"
