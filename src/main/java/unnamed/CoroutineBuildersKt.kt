/*
 * Provides two coroutine entry points: async, which builds and starts a child coroutine from u12,
 * and withContext, which runs a block under a merged context and suspends until it returns a
 * value. withContext picks one of three execution paths by comparing the merged context with the
 * caller's.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.f
import kotlinx.coroutines.i
import kotlinx.coroutines.p
import kotlinx.coroutines.q
import kotlinx.coroutines.z

fun u12.async(
    context: CoroutineContext = xx2.a,
    start: x12 = x12.DEFAULT,
    block: suspend u12.() -> Unit
): p {
    val newContext = f.e(this, context)
    // start.c() decides the type: po4 receives the block up front, while ys8 is built without it
    // and gets the block only through U0 on the next line.
    val coroutine =
        if (start.c()) po4(newContext, block) else ys8(newContext, true)
    coroutine.U0(start, coroutine, block)
    return coroutine
}

suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend u12.() -> T
): T {

    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldContext = uCont.context

        val newContext = f.d(oldContext, context)
        q.l(newContext)

        // Identity comparison: when merging changes nothing, the block runs directly in the
        // caller's context through lz7.
        if (newContext === oldContext) {
            val coroutine = lz7(newContext, uCont)
            z5a.b(coroutine, coroutine, block)
        } else if (newContext[yx1.n1] == oldContext[yx1.n1]) {
            val coroutine = z(newContext, uCont)
            val threadContext = coroutine.context
            val oldState = od9.c(threadContext, null)
            try {
                z5a.b(coroutine, coroutine, block)
            } finally {
                od9.a(threadContext, oldState)
            }
        } else {
            // In any other case the block is started through cp0.d, and V0 supplies the value that
            // suspendCoroutineUninterceptedOrReturn hands back.
            val coroutine = i(newContext, uCont)
            cp0.d(block, coroutine, coroutine, null, 4, null)
            coroutine.V0()
        }
    }
}
