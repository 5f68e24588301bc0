package unnamed

/**
 * Returns the packed button state with no button pressed.
 */
fun defaultButtons(): Int = PointerButtonState.of(0)

/**
 * Whether the primary button or the stylus primary button bit is set.
 */
val Int.buttonsHasPrimary: Boolean
    get() = (this and 0b100001) != 0
