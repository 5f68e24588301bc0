/*
 * Row-scoped composable body paired with lambda3. Apart from the skip check, it only opens and
 * closes a trace section, and the RowScope receiver is never read.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ContainerLambda3 : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer?, changed: Int) {
        // The test is inverted relative to the two-argument lambdas: it skips only when changed
        // masked by 0x51 equals 0x10 and the composer is skipping. Changed 0x10 can skip, while
        // 0x11 or 0x50 always run.
        if (((changed and 0x51) == 0x10) && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1509896339,
                    changed,
                    -1,
                    "fr.example.pulsar.compose.ui.ComposableSingletons\$ContainersKt.lambda-3.<anonymous> (Containers.kt:96)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
