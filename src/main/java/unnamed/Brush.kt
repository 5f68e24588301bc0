package unnamed
import androidx.compose.ui.geometry.Offset

/**
 * Brush の抽象クラス
 */
sealed class Brush {

    private val createdAt = Size2.unspecified

    /**
     * Applies this brush to [paint] for an area of [size] with the given [alpha].
     */
    abstract fun draw(
        size: Size2,
        paint: PaintState,
        alpha: Float,
    )

    companion object {

        // Builds a RadialGradientBrush from colors; the second constructor argument is always null
        // here.
        fun radialGradient(
            colors: List<Color2>,
            center: Offset = Offset.b(),
            radius: Float = Float.POSITIVE_INFINITY,
            tileMode: TileMode = TileMode.a(),
        ): Brush = RadialGradientBrush(
            colors,
            null,
            center,
            radius,
            tileMode
        )
    }
}
