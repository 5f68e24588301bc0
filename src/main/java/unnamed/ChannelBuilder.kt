/*
 * Declares two builders that attach blocks taking a Continuation of R to value markers and plain
 * markers.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation

interface ChannelBuilder<R> {
    fun <Q> ExtendedValueMarker<out Q>.produceFlow(
        block: Function2<Q, Continuation<R>, Any?>
    )
    fun ExtendedMarker.launchScope(
        block: Function1<Continuation<R>, Any?>
    )
}
