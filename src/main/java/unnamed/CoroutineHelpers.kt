/*
 * Static entry points that forward coroutine builder calls to `CoroutineBuilders` and
 * `BlockingBuilders`. Each block is written as a two-argument function that takes the
 * `ProviderHolder` receiver and a continuation.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart

object CoroutineHelpers {

    @JvmStatic
    fun launch(
        scope: ProviderHolder,
        context: ElementContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: Function2<in ProviderHolder, in Continuation<in Unit>, out Any?>
    ): Job =
        CoroutineBuilders.launch(scope, context, start, block)

    @JvmStatic
    @Throws(InterruptedException::class)
    fun <T> runBlocking(context: ElementContext, block: Function2<in ProviderHolder, in Continuation<in T>, out Any?>): T =
        BlockingBuilders.runBlocking(context, block)

    /**
     * Suspends instead of blocking, and runs `block` under `context` through `withContext`.
     */
    @JvmStatic
    suspend fun <T> runWithScope(context: ElementContext, block: Function2<in ProviderHolder, in Continuation<in T>, out Any?>): T =
        CoroutineBuilders.withContext(context, block)

}
