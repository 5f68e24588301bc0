package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A slice of a pie chart: its weight, its colour and an optional icon drawn in it with its tint.
 */
data class PieSlice(
    val weight: Double,
    @ColorInt val backgroundColor: Int,
    @DrawableRes val icon: Int? = null,
    @ColorInt val iconColor: Int? = null,
)

/** The slices of a pie chart, in drawing order. */
data class PieData(val slices: List<PieSlice> = emptyList())
