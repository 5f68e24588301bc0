/*
 * Runs a suspend block with a ProviderHolder receiver as a standalone coroutine whose body starts
 * only when the coroutine is started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

private class BlockCoroutine(
    parentContext: CoroutineContext,
    block: suspend ProviderHolder.() -> Unit
) : BaseStandaloneCoroutine(parentContext, false) {
    /**
     * The coroutine is its own receiver and completion, so the block's result completes this
     * coroutine.
     */
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(receiver =  this, completion =  this)

    override fun onStart() {
        CancellableStart.startCancellable(continuation, this)
    }
}
