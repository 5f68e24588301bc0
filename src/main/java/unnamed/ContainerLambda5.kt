/*
 * Composable body paired with lambda5 that matches ContainerLambda4 step for step. Only the
 * painter differs, coming from IconDrawables.secondary; the description text and tint are the
 * same.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ContainerLambda5 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The body runs unless changed masked by 0xB is 0x2 and the composer is skipping. composer
        // is dereferenced only for that second check.
        if ((changed and 0xB) != 0x2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1000938423,
                    changed,
                    -1,
                    "fr.example.pulsar.compose.ui.ComposableSingletons\$ContainersKt.lambda-5.<anonymous> (Containers.kt:131)"
                )
            }
            // The painter, description string and AppTheme icon tint are all resolved through the
            // composer on every run, before the material3 call receives them.
            androidx.compose.material3.n.b(
                painterResource(
                    IconDrawables.secondary,
                    composer,
                    0),
                ResourceStrings.load(IconStrings.description, composer, 0),
                null,
                AppTheme.instance.colors(composer, AppTheme.stable).iconTint(),
                composer,
                8,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
