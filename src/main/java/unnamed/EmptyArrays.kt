package unnamed

/**
 * An empty array.
 */
@JvmField
val EMPTY: Array<xx1<UnitResult>> = arrayOf()
