package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Receiver scope used to measure the items of a lazy layout.
 */
interface LazyLayoutMeasureScope : androidx.compose.ui.layout.f {
    /**
     * Size.Unspecified holds NaN components, so it maps straight to DpSize.Unspecified without
     * converting.
     */
    override fun j(size: Size) = if (size != Size.Unspecified) {
        DpSize(z(size.width), z(size.height))
    } else {
        DpSize.Unspecified
    }

    /** Measures the item with the given [index] using the provided [constraints]. */
    fun measure(
        index: Int,
        constraints: Long
    ): List<androidx.compose.ui.layout.l>

    /**
     * Divides by density: 300f at density 2 gives 150.dp.
     */
    override fun z(value: Float): Dp = Dp(value / density)
}
