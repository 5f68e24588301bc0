/*
 * Contract for a label that has a visibility flag and a size that scales with density.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal sealed interface DensityLabelProvider {
    val isVisible: Boolean
    val label: String

    fun getScaledSize(density: Density? = null): Float
}
