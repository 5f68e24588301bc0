/*
 * Rounds a Float up to an Int, so 2.1f gives 3.
 */
package unnamed

import kotlin.math.ceil

fun Float.ceilToIntValue(): Int = ceil(toDouble()).toFloat().toInt()
