/*
 * Clips a scrolling element at its scrolling edges while letting drawing spill past its other two
 * sides. Each orientation picks one of two prebuilt clip modifiers. The outline of each is a
 * rectangle that overhangs the element only on the cross axis. The outline is rebuilt from every
 * size and density, so the overhang stays 30dp on any screen.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Size

/** How far the clip reaches past the element's bounds on the axis that is not scrolled. */
public val shadowOffset = 30.dp

/** Clips along the scroll axis only; the cross axis gets [shadowOffset] of extra room. */
public fun Modifier.scrollEdgeShadow(
    orientation: Orientation2
): Modifier = this.then(
    when (orientation) {
        // A vertical list is cut at its top and bottom but widened to the left and right.
        Orientation2.Vertical -> {
            startEndShadow
        }
        // A horizontal list is cut at its left and right edges but given room above and below.
        Orientation2.Horizontal -> {
            topBottomShadow
        }
    }
)

/**
 * Built once as a top-level value and shared by every horizontal call.
 */
private val topBottomShadow = Modifier.clip(
    object : OutlineProvider {
        override fun createOutline(
            size: Size,
            layoutDirection: TextDirection2,
            density: Density
        ): ClipShape {
            // Converted on each outline because density varies by screen. At density 2, 30dp is
            // 60px, so a 100px tall element clips from -60 to 160.
            val shadowPixels = density.toPx(shadowOffset)
            return ClipShape.RectShape(
                rect = Rect2(
                    left = 0f,
                    top = -shadowPixels,
                    right = size.width,
                    bottom = size.height + shadowPixels,
                )
            )
        }
    }
)

/**
 * Built once and shared by every vertical call.
 */
private val startEndShadow = Modifier.clip(
    object : OutlineProvider {
        override fun createOutline(
            size: Size,
            layoutDirection: TextDirection2,
            density: Density
        ): ClipShape {
            // At density 2, a 200px wide element clips from -60 to 260 horizontally, while top and
            // bottom stay at its bounds.
            val shadowPixels = density.toPx(shadowOffset)
            return ClipShape.RectShape(
                rect = Rect2(
                    left = -shadowPixels,
                    top = 0f,
                    right = size.width + shadowPixels,
                    bottom = size.height,
                )
            )
        }
    }
)
