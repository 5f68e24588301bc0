/*
 * Named marker symbols for lock ownership, plus a factory that creates a SuspendLock, optionally
 * already locked.
 */
package unnamed

private val NO_OWNER = BracketedSymbol("NO_OWNER")

private val ALREADY_LOCKED_BY_OWNER = BracketedSymbol("ALREADY_LOCKED_BY_OWNER")

fun createLock(locked: Boolean = false): SuspendLock = kotlinx.coroutines.sync.a(locked)

val noOwner: BracketedSymbol get() = NO_OWNER
