/*
 * Composable body for lambda6 that receives a SheetView. Unless skipped, it passes the SheetView
 * to a material3 function along with the theme's snackbar background and a content colour derived
 * from the theme colours.
 */
package unnamed

import androidx.compose.material3.a0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ContainerLambda6 : Function3<SheetView, Composer?, Int, Unit> {
    override fun invoke(data: SheetView, composer: Composer?, changed: Int) {
        var changed = changed
        // When the bits selected by 0xE are all clear, the composer is asked whether data changed,
        // and 4 or 2 is ORed in so the skip check below works on a definite value. composer must
        // be non-null at this point.
        if ((changed and 0xE) == 0) {
            changed = changed or if (composer!!.changed(data)) 4 else 2
        }
        // Skipping needs changed masked by 0x5B to equal 0x12. For example, changed 0x10 with data
        // reported unchanged becomes 0x12 and may skip, while data reported changed gives 0x14 and
        // runs.
        if (((changed and 0x5B) == 0x12) && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1410158969,
                    changed,
                    -1,
                    "fr.example.pulsar.compose.ui.ComposableSingletons\$ContainersKt.lambda-6.<anonymous> (Containers.kt:142)"
                )
            }
            // Only the bits selected by 0xE, the ones filled in above, are forwarded with this
            // call.
            a0.d(
                data,
                null,
                false,
                null,
                AppTheme.instance.colors(composer, AppTheme.stable).snackbarBackground(),
                ColorHelpers.snackbarContentColor(AppTheme.instance.colors(composer, AppTheme.stable), composer, 0),
                0L,
                0L,
                0L,
                composer,
                changed and 0xE,
                462
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
