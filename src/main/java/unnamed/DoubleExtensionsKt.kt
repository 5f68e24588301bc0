/*
 * Double helpers that accept null; null counts as zero.
 */
package unnamed

internal fun Double?.isWholeNumber(): Boolean =
    this?.minus(toInt()) == 0.0

internal fun Double?.isNullOrZero(): Boolean = this == null || this == 0.0

internal fun Double?.toDoubleOrZero(): Double = this ?: 0.0
