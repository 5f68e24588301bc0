package unnamed

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * This class contains helpers for Float operations
 */

/**
 * Returns a Int value for Float by rounding Ceil operation
 */
fun Float.ceilToInt() = ceil(this).roundToInt()
