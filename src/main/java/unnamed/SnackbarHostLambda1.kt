/*
 * Singleton three-argument composable lambda. It passes its SheetView and mostly default arguments
 * to a0.d and wraps the call in trace events when tracing runs.
 */
package unnamed

import androidx.compose.material3.a0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class SnackbarHostLambda1 private constructor() : ArityFunction(3),
    ComposableFunction3<SheetView, Composer, Int, Unit> {
    fun content(it: SheetView, c1: Composer, i: Int) {
        var i2 = i
        // If the parameter's change bits are unset, they are filled from the composer: 0b0100 when
        // the value changed, 0b0010 when it did not.
        if (i2 and 0b1110 == 0) {
            i2 = i2 or (if (c1.changed(it)) 0b0100 else 0b0010)
        }
        // Skip when the input is unchanged and the composer allows skipping
        if (i2 and 0x5b == 18 && c1.skipping) {
            c1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    818736383, i2, -1,
                    "androidx.compose.material3.ComposableSingletons\$SnackbarHostKt.lambda-1.<anonymous> (SnackbarHost.kt:219)"
                )
            }
            // Only bits 1 to 3 (mask 0xe), the SheetView's change state, are passed on as that
            // call's flags.
            a0.d(it, null, false, null, 0L, 0L, 0L, 0L, 0L, c1, i2 and 0xe, 510)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(p1: SheetView, p2: Composer, p3: Int) {
        content(p1, p2, p3)
    }

    /**
     * Shared instance that SnackbarHostComposableSingletons wraps.
     */
    companion object {
        @JvmField
        val instance = SnackbarHostLambda1()
    }
}
