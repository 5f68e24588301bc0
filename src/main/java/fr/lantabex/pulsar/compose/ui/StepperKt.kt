/*
 * Draws a horizontal step indicator: an optional label above a row of small circles joined by a
 * track line. Stepper takes its colours from the theme and builds two per-step colour functions.
 * It then stacks TrackLine and TrackSteps in one Box of the same width, so the circle centres that
 * TrackLine computes match where the Row's SpaceBetween layout puts the circles. Steps are
 * numbered from 1. Both helpers assume 8.dp circles, so changing the size in one place without the
 * other misaligns the line.
 */
package fr.lantabex.pulsar.compose.ui

import unnamed.AppTheme
import unnamed.primary
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import unnamed.ColorHelpers
import unnamed.Spacing

/**
 * stepInProgress is 1-based and is compared against the same loop index used in TrackSteps.
 */
@Composable
public fun Stepper(
    label: String? = null,
    stepCount: Int,
    stepInProgress: Int,
) {
    val doneColor = AppTheme.colors.primary
    val toBeDoneColor: Color = ColorHelpers.toBeDoneColor(AppTheme.colors)
    val backgroundColor = AppTheme.colors.background
    val strokeWidth = 2.dp

    // Narrows the track so the end circles are not at the screen edges; for example, 3 steps give
    // 3 / 4 = 0.75 of the width.
    val percent: Float = stepCount.toFloat() / (stepCount + 1)

    // Steps up to the one in progress use the done color
    val circleColor: (Int) -> Color = { step -> if (step <= stepInProgress) doneColor else toBeDoneColor }
    // Completed steps are filled, the others keep the background color inside
    val innerCircleColor: (Int) -> Color? = { step ->
        when {
            // Only earlier steps return null, which makes them solid; the step in progress keeps a
            // hollow centre.
            step < stepInProgress -> null
            else -> backgroundColor
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.space16),
    ) {
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(top = Spacing.space8)
                    .wrapContentWidth(),
                color = ColorHelpers.textColor(AppTheme.colors),
            )
        }

        // Content is centred and overlapped, so the line and the circles share the same width and
        // vertical centre.
        Box(
            modifier = Modifier
                .fillMaxWidth(percent)
                .padding(
                    horizontal = 0.dp,
                    vertical = Spacing.space8,
                ),
            contentAlignment = Alignment.Center
        ) {
            TrackLine(stepCount, stepInProgress, doneColor, toBeDoneColor, strokeWidth)
            TrackSteps(stepCount, circleColor, innerCircleColor, strokeWidth)
        }
    }
}

/**
 * Draws a done segment up to the centre of the step in progress, then a to-be-done segment to the
 * last circle's centre.
 */
@Composable
private fun TrackLine(
    stepCount: Int,
    stepInProgress: Int,
    doneColor: Color,
    toBeDoneColor: Color,
    strokeWidth: Dp,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            // Keeps the line behind the step circles
            .zIndex(-1f)
            .drawWithCache {
                onDrawWithContent {
                    val heightCenter: Float = this.size.height / 2
                    // This is the distance between the centres of two neighbouring 8.dp circles,
                    // so the track runs from the first circle's centre to the last one's.
                    val circleRadius: Float = (8.dp / 2).toPx()
                    // With one step or none, the spacing is 0, so both segments collapse to a
                    // point at the centre.
                    val eachElement: Float =
                        if (stepCount > 1) (this.size.width - 2 * circleRadius) / (stepCount - 1) else 0f
                    val distanceStart: Float = (stepCount - 1) * eachElement
                    // When there is more than one step, this equals circleRadius, which is the
                    // first circle's centre.
                    val distanceStartToDraw: Float = (this.size.width - distanceStart) / 2
                    // This is the length still to do. The done segment ends at the centre of the
                    // step in progress and the rest runs on to the last circle's centre.
                    val distanceEnd = (stepCount - stepInProgress) * eachElement
                    // Simplifies to start + (stepInProgress - 1) * eachElement; for example, at
                    // 100px wide with a 4px radius, 3 steps give a spacing of 46, so step 2 draws
                    // done 4..50 and the rest 50..96.
                    val distanceEndToDraw: Float = distanceStartToDraw + (distanceStart - distanceEnd)

                    drawLine(
                        color = doneColor,
                        start = Offset(distanceStartToDraw, heightCenter),
                        end = Offset(distanceEndToDraw, heightCenter),
                        strokeWidth = strokeWidth.toPx()
                    )
                    // Skipped once nothing is left, that is when stepInProgress reaches stepCount.
                    if (distanceEnd > 0) {
                        drawLine(
                            color = toBeDoneColor,
                            start = Offset(distanceEndToDraw, heightCenter),
                            end = Offset(distanceEndToDraw + distanceEnd, heightCenter),
                            strokeWidth = strokeWidth.toPx()
                        )
                    }
                }
            }
    )
}

@Composable
private fun TrackSteps(
    stepCount: Int,
    circleColor: (Int) -> Color,
    innerCircleColor: (Int) -> Color?,
    strokeWidth: Dp,
) {
    // SpaceBetween puts the first and last circles flush with the edges, which is the spacing
    // TrackLine reproduces.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The loop runs 1..stepCount, so a stepCount of zero or less draws no circles.
        for (i in 1..stepCount) {
            val strokeColor = circleColor(i)
            // A null inner colour means the circle is filled with its stroke colour.
            val fillColor = innerCircleColor(i) ?: strokeColor

            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color = fillColor)
                    .border(width = strokeWidth, color = strokeColor, shape = CircleShape)
            )
        }
    }
}
