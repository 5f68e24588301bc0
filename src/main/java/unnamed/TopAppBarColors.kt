package unnamed

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Represents the colors used by a top app bar in different states.
 */
class TopAppBarColors internal constructor(
    private val containerColor: Color,
    private val scrolledContainerColor: Color,
    val navigationIconColor: Color,
    val titleColor: Color,
    val actionIconColor: Color,
) {
    /**
     * Represents the container color for this top app bar, depending on the current [scrollFraction].
     *
     * @param scrollFraction a fraction between 0f and 1f that blends the container color into the
     * scrolled container color.
     */
    @Composable
    internal fun containerColor(scrollFraction: Float): Color {
        // The fraction is eased before blending, so the change starts slowly: 0f gives
        // containerColor and 1f gives scrolledContainerColor.
        return lerp(
            containerColor,
            scrolledContainerColor,
            FastOutLinearInEasing.transform(scrollFraction)
        )
    }

    /**
     * All five colors are compared, including the two private container colors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TopAppBarColors) return false

        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false
        if (navigationIconColor != other.navigationIconColor) return false
        if (titleColor != other.titleColor) return false
        if (actionIconColor != other.actionIconColor) return false

        return true
    }

    /**
     * Uses the same five fields as equals, combined with the multiplier 31, so equal instances
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        result = 31 * result + navigationIconColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + actionIconColor.hashCode()
        return result
    }
}
