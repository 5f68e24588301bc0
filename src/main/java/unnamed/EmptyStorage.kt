/*
 * Gives every caller the same zero-size LongObjectMap instead of allocating a new one.
 */
package unnamed

// Shared empty instance
private val EMPTY_LONG_OBJECT_MAP = LongObjectMap(0, LongArray(0), arrayOf())

fun emptyLongObjectMap(): LongObjectMap = EMPTY_LONG_OBJECT_MAP
