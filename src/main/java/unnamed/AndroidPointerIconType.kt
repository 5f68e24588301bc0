package unnamed

/**
 * As a data class, two icons with the same type compare equal.
 */
data class AndroidPointerIconType(val type: Int) : PointerIcon
