package unnamed
import androidx.compose.ui.unit.Density

/**
 * Defines a [Density] where the [layoutDirection] is also provided along with the values
 * provided by the [Density].
 */
interface LayoutDirectionDensity : Density {
    /**
     * Current [LayoutDirection].
     */
    val layoutDirection: LayoutDirection
}
