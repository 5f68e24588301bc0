/*
 * Adds a measure step to intrinsic measurement: given Constraints, it returns a Placeable.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.IntrinsicMeasurable

public interface ConstrainedMeasurable : IntrinsicMeasurable {
    public fun measure(constraints: Constraints): Placeable
}
