package unnamed
import androidx.compose.ui.unit.Density

/**
 * [CornerSize] given as a percent of the minimum side length of the rectangular shape.
 *
 * @param percent the percent based on the minimum side length of the rectangular, range in [0, 100]
 */
private class PercentCornerSize(
    private val percent: Float
) : CornerSize {

    /**
     * NaN passes this check, since both comparisons are false for it.
     */
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * Example: 50% of a 200 x 80 shape gives 80 * 0.5 = 40 px.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        shapeSize.minDimension * (percent / 100f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // compareTo agrees with Float.hashCode: NaN equals itself, while -0f and 0f differ.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
