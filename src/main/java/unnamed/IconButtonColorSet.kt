package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.y
import androidx.compose.ui.graphics.Color

/**
 * Represents the container and content colors used in an icon button
 * in different states.
 *
 * @param containerColor the container color of this icon button when enabled.
 * @param contentColor the content color of this icon button when enabled.
 * @param disabledContainerColor the container color of this icon button when not enabled.
 * @param disabledContentColor the content color of this icon button when not enabled.
 */
class IconButtonColorSet private constructor(
    private val containerColor: Long,
    private val contentColor: Long,
    private val disabledContainerColor: Long,
    private val disabledContentColor: Long
) {

    /**
     * Represents the container color for this icon button, depending on [enabled].
     *
     * @param enabled whether the icon button is enabled
     */
    @Composable
    internal fun containerColorState(enabled: Boolean): State<Color> =
        y.j(
            if (enabled) Color2.fromRaw(containerColor) else Color2.fromRaw(disabledContainerColor)
        )

    /**
     * Represents the content color for this icon button, depending on [enabled].
     *
     * @param enabled whether the icon button is enabled
     */
    @Composable
    internal fun contentColorState(enabled: Boolean): State<Color> =
        y.j(if (enabled) Color2.fromRaw(contentColor) else Color2.fromRaw(disabledContentColor))

    /**
     * Colors are compared with Color2.equalsValues rather than as raw Long values. Any new color
     * field must be added to both equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconButtonColorSet) return false
        if (!Color2.equalsValues(containerColor, other.containerColor)) return false
        if (!Color2.equalsValues(contentColor, other.contentColor)) return false
        if (!Color2.equalsValues(disabledContainerColor, other.disabledContainerColor)) {
            return false
        }
        if (!Color2.equalsValues(disabledContentColor, other.disabledContentColor)) {
            return false
        }

        return true
    }

    /**
     * Built from the same four colors as equals, in the same order, multiplying by 31 before each
     * addition.
     */
    override fun hashCode(): Int {
        var result = Color2.hashCodeOf(containerColor)
        result = 31 * result + Color2.hashCodeOf(contentColor)
        result = 31 * result + Color2.hashCodeOf(disabledContainerColor)
        result = 31 * result + Color2.hashCodeOf(disabledContentColor)
        return result
    }
}
