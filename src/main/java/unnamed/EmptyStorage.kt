package unnamed

// Shared empty instance
private val EMPTY = LongObjectMap(0, LongArray(0), arrayOf())

/**
 * Every call returns the same instance, with size zero and empty arrays.
 */
fun emptyLongObjectMap(): LongObjectMap = EMPTY
