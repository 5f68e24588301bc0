/*
 * Composable extension getter on i0.a that returns l0.b applied to the receiver, so it can be read
 * only inside composition.
 */
package unnamed

import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.runtime.Composable

internal val i0.a.systemBarsForVisualComponents: i0
    @Composable
    get() = l0.b(this)
