/*
 * Composable body paired with lambda1 that either skips its group or opens and closes an optional
 * trace section, with no other work in between.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ContainerLambda1 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The body runs unless changed masked by 0xB equals 0x2 and the composer reports skipping.
        // For example, changed 0x2 may skip, while 0x3 always runs. composer is dereferenced only
        // when the first test fails.
        if ((changed and 0xB) != 0x2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1890570254,
                    changed,
                    -1,
                    "fr.example.pulsar.compose.ui.ComposableSingletons\$ContainersKt.lambda-1.<anonymous> (Containers.kt:41)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
