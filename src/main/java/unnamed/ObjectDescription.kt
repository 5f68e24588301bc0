/*
 * Builds debug strings for objects and coroutine continuations, pairing a name with the identity
 * hash code in hex.
 */
package unnamed

import kotlin.coroutines.Continuation

fun classSimpleName(obj: Any): String = obj::class.java.simpleName

fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

/**
 * Returns a debug description of [continuation].
 */
fun describe(continuation: Continuation<*>): String {
    if (continuation is cm2) return continuation.toString()
    // If the continuation's toString throws, the class name is used instead.
    return runCatching { "$continuation@${hexAddress(obj = continuation)}" }
        .getOrElse { "${continuation::class.java.name}@${hexAddress(obj = continuation)}" }
}
