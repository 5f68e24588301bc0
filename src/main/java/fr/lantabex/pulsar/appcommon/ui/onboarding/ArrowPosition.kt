package fr.lantabex.pulsar.appcommon.ui.onboarding

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.appcommon.R

/**
 * Left-hand arrows reuse the right-hand drawables; setIndicator applies orientation as scaleX,
 * so -1 mirrors them horizontally.
 */
enum class ArrowPosition(@DrawableRes val resId: Int, val orientation: Float) {
    LEFT(R.drawable.tuto_arrow_side, -1f),
    CENTER_LEFT(R.drawable.tuto_arrow_diagonal, -1f),
    CENTER(R.drawable.tuto_arrow_center, 1f),
    CENTER_RIGHT(R.drawable.tuto_arrow_diagonal, 1f),
    RIGHT(R.drawable.tuto_arrow_side, 1f)
}
