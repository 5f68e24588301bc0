package unnamed

/**
 * Text given as is, shown without any lookup.
 */
data class PureSequence(val sequence: CharSequence) : Message()
