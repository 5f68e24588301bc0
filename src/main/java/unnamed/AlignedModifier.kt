/*
 * Declares a Modifier extension that returns the modifier with a given alignment applied.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

internal interface AlignedModifier {
    fun Modifier.applyAlignment(alignment: Alignment): Modifier
}
