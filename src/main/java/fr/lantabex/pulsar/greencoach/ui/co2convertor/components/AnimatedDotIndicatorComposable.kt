/*
 * Draws one indicator per pager page in a centered row and animates the outgoing and incoming
 * indicators from the pager's scroll offset. On each recomposition, the current page's indicator
 * shrinks from the active width toward the base width as the offset grows, and fades from primary
 * to inverseSurface. The target page's indicator does the reverse. Every other indicator stays at
 * the base width in inverseSurface. The size and color come from the same absolute offset, so
 * width and color change together.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.google.accompanist.pager.PagerState
import kotlin.math.abs

/**
 * Height and spacing default to the base width, so with the defaults each idle indicator is an 8dp
 * by 8dp circle with 8dp gaps.
 */
@Composable
fun AnimatedDotIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    indicatorWidth: Dp = 8.dp,
    activeIndicatorWidth: Dp = 25.dp,
    indicatorHeight: Dp =  indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(pagerState.pageCount) { index ->
                // get scroll animation state on current page
                val pageOffset = pagerState.currentPageOffset
                // width of this indicator
                val width: Dp = when (index) {
                     // When the pager is idle, currentPage and targetPage are equal and this
                     // branch matches first, which gives the full active width. At an offset of
                     // 0.3 with the defaults, the width is 0.7 × 25 = 17.5dp, which already lies
                     // inside the 8..25 clamp.
                     pagerState.currentPage -> ((1 - abs(pageOffset)) * activeIndicatorWidth).coerceIn(indicatorWidth, activeIndicatorWidth)
                     // The width grows with the offset and is clamped up to the base width: an
                     // offset of 0.3 gives 0.3 × 25 = 7.5dp, which is raised to 8dp, so the
                     // indicator never drops below its idle size.
                     pagerState.targetPage -> (abs(pageOffset) * activeIndicatorWidth).coerceIn(indicatorWidth, activeIndicatorWidth)
                    else -> indicatorWidth
                }
                // indicator's background color
                val backgroundColor: Color = when (index) {
                    // The fraction is clamped to 0..1, so the blend never passes either end color.
                    // An offset of 0 keeps full primary.
                    pagerState.currentPage -> lerp(
                        start = MaterialTheme.colorScheme.primary,
                        stop = MaterialTheme.colorScheme.inverseSurface,
                        fraction = abs(pageOffset).coerceIn(0f, 1f)
                    )

                    // This mirrors the current-page blend: at an offset of 0.3, the outgoing
                    // indicator is 30% of the way to inverseSurface and this one is 30% of the way
                    // to primary.
                    pagerState.targetPage -> lerp(
                        start = MaterialTheme.colorScheme.inverseSurface,
                        stop = MaterialTheme.colorScheme.primary,
                        fraction = abs(pageOffset).coerceIn(0f, 1f)
                    )
                    else -> MaterialTheme.colorScheme.inverseSurface
                }
                val boxModifier = Modifier
                    .size(width = width, height = indicatorHeight)
                    .background(
                        color = backgroundColor,
                        shape = indicatorShape
                    )
                Box(modifier = boxModifier)
            }
        }
    }
}
