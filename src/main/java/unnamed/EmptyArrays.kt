package unnamed

import kotlin.coroutines.Continuation

/**
 * An empty array.
 */
@JvmField
val EMPTY: Array<Continuation<Unit>> = arrayOf()
