/*
 * Declares Modifier extensions for weighting and aligning children within a layout scope.
 */
package unnamed

import androidx.compose.ui.Modifier

interface LayoutWeightScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier

    fun Modifier.align(alignment: go.c): Modifier
}
