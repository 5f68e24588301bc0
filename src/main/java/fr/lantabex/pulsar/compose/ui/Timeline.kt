/*
 * Draws one timeline node: an optional short segment above, a circled icon, and an optional line
 * below that fills the remaining height. The status picks the icon, the circle style and every
 * color. The pieces are emitted without a container of their own, so the caller's layout decides
 * how they stack.
 */
package fr.lantabex.pulsar.compose.ui

import unnamed.timelineStart
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import unnamed.AppTheme
import unnamed.DrawableIds
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.TimelineStatus

@Composable
fun Timeline(
    timelineStatus: TimelineStatus,
    iconResource: Int,
    isFirstItem: Boolean = false,
    isLastItem: Boolean = false
) {
    // A DONE status always shows DrawableIds.doneIcon and ignores the iconResource argument.
    val iconRes = if (timelineStatus == TimelineStatus.DONE) DrawableIds.doneIcon else iconResource

    // DONE gets a filled circle. Every other status gets an outline of borderWidth in the status
    // color.
    val modifier = if (timelineStatus == TimelineStatus.DONE) {
        Modifier.background(
            color = timelineStatus.color(),
            shape = CircleShape,
        )
    } else {
        Modifier.border(
            border = BorderStroke(SpacingTokens.borderWidth, timelineStatus.color()),
            shape = CircleShape,
        )
    }

    // Short line segment above the icon
    if (isFirstItem && timelineStatus == TimelineStatus.DONE) {
        // Only the first DONE item uses timelineStart. A DONE item that is not first falls to the
        // next branch and uses its status color.
        VerticalDivider(
            modifier = Modifier
                .width(SpacingTokens.borderWidth)
                .height(Spacing.space4),
            color = AppTheme.colors.timelineStart,
        )
    } else if (timelineStatus != TimelineStatus.ON_GOING) {
        // ON_GOING draws no segment above. The icon then starts at the top of the node.
        VerticalDivider(
            modifier = Modifier
                .width(SpacingTokens.borderWidth)
                .height(Spacing.space4),
            color = timelineStatus.color(),
        )
    }

    // padding comes after background or border, so the circle is iconSize plus space4 on each
    // side.
    Icon(
        modifier = modifier
            .padding(Spacing.space4)
            .size(timelineStatus.iconSize),
        painter = painterResource(iconRes),
        tint = timelineStatus.iconTint(),
        contentDescription = null
    )

    // The last item has no trailing line. Otherwise the line takes the full remaining height in
    // lineColor.
    if (!isLastItem) {
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .width(SpacingTokens.borderWidth),
            color = timelineStatus.lineColor(),
        )
    }
}
