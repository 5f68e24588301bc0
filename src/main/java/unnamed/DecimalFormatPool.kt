/*
 * Holds a disabled flag and four per-thread DecimalFormat slots, which start empty.
 */
package unnamed

import java.text.DecimalFormat

val isEnabled: Boolean = false

private val threadLocalFormatters: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal() }
