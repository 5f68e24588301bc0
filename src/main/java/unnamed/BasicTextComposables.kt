/*
 * Holds one shared composable lambda that draws nothing and, when tracing is running, only writes
 * a start and end trace event under a fixed key.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object BasicTextComposables {
    /* Empty composable content used by BasicText. */
    @Suppress("UNCHECKED_CAST")
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(-1495080691, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // When the changed bits masked with 0xb equal 2 and the composer can skip, the whole
            // group is skipped and no trace event is written.
            composer.skipToGroupEnd()
        } else {
            // The start and end checks are separate, and nothing runs between them.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1495080691,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.ComposableSingletons\$BasicTextKt.lambda-1.<anonymous> (BasicText.kt:254)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
