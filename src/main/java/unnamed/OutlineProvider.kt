package unnamed
import androidx.compose.ui.unit.Density

/**
 * Interface for creating a [ClipShape]
 */
interface OutlineProvider {
    /**
     * Creates an outline.
     *
     * @param size The boundary's dimension.
     * @param layoutDirection The current [TextDirection2]
     * @param density The current screen [Density]
     */
    fun createOutline(
        size: Long,
        layoutDirection: TextDirection2,
        density: Density
    ): ClipShape
}
