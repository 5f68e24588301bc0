/*
 * InfoBox draws a bordered card holding an icon, a title, a description and an optional full-width
 * action button, and the Severity passed as style picks its look. Each private helper below maps a
 * Severity to one visual attribute through an exhaustive when. Most of them read their colors from
 * AppTheme. InfoBox calls every helper while composing, and because the helpers are marked
 * @Composable they can only be called from composition.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.InfoBoxDrawables
import unnamed.Severity
import unnamed.Spacing
import unnamed.container
import unnamed.criticalError
import unnamed.primary
import unnamed.primaryText
import unnamed.secondaryBackground
import unnamed.secondaryBorder
import unnamed.secondaryContent
import unnamed.titleStyle
import unnamed.warning

/**
 * Cards where you can display information, inform the user of status or a warning
 * @param modifier Modifier allows to change default configuration
 * @param title Text to be used as title
 * @param description Text to be used as description
 * @param style [Severity] style to apply to the component
 * @param action Action to be displayed on call to action button (if any)
 */
@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    style: Severity = Severity.PRIMARY,
    action: Pair<String, () -> Unit>? = null
) {
    // The border is always 1 dp wide, and only its color follows the severity.
    val border = BorderStroke(
        width = 1.dp,
        color = getBorderColor(style)
    )

    // The caller's modifier comes first, then the border, background and padding, so the 16-unit
    // padding insets the content inside the colored area instead of outside it.
    Box(
        modifier = modifier
            .border(
                border = border,
                shape = AppTheme.shapes.container
            )
            .background(getBackgroundColor(style))
            .padding(Spacing.space16)
    ) {
        Column {
            // The icon and title share one row and are centered vertically, and the title's start
            // padding keeps it clear of the icon.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(getIconResource(style)),
                    contentDescription = null,
                    tint = getIconColor(style)
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = Spacing.space16
                    ),
                    style = AppTheme.typography.titleStyle(),
                    color = getTextColor(style)
                )
            }
            // The description keeps the default text style but takes the same severity color as
            // the title.
            Text(
                text = description,
                modifier = Modifier.padding(
                    top = Spacing.space16
                ),
                color = getTextColor(style)
            )

            // A null action composes no button; otherwise the pair's first value is the label and
            // its second is the callback that runs on click.
            action?.let { infoBoxAction ->
                val text = infoBoxAction.first
                ButtonPrimary(
                    text = text,
                    modifier = Modifier
                        .padding(Spacing.space16)
                        .fillMaxWidth(),
                    onClick = { infoBoxAction.second() }
                )
            }
        }
    }
}

@Composable
private fun getBackgroundColor(severity: Severity): Color {
    // SECONDARY is the only severity with a non-white background.
    return when (severity) {
        Severity.PRIMARY -> Color.White
        Severity.SECONDARY -> AppTheme.colors.secondaryBackground()
        Severity.WARNING -> Color.White
        Severity.ERROR -> Color.White
    }
}

@Composable
private fun getBorderColor(severity: Severity): Color {
    // SECONDARY has a separate border color, while the other three severities share their border
    // color with the icon.
    return when (severity) {
        Severity.PRIMARY -> AppTheme.colors.primary()
        Severity.SECONDARY -> AppTheme.colors.secondaryBorder()
        Severity.WARNING -> AppTheme.colors.warning()
        Severity.ERROR -> AppTheme.colors.criticalError()
    }
}

@Composable
private fun getIconColor(severity: Severity): Color {
    return when (severity) {
        Severity.PRIMARY -> AppTheme.colors.primary()
        Severity.SECONDARY -> AppTheme.colors.secondaryContent()
        Severity.WARNING -> AppTheme.colors.warning()
        Severity.ERROR -> AppTheme.colors.criticalError()
    }
}

@Composable
private fun getIconResource(severity: Severity): Int {
    // This returns a drawable resource id for painterResource, and SECONDARY reuses the primary
    // icon.
    return when (severity) {
        Severity.PRIMARY -> InfoBoxDrawables.primaryIcon
        Severity.SECONDARY -> InfoBoxDrawables.primaryIcon
        Severity.WARNING -> InfoBoxDrawables.warningIcon
        Severity.ERROR -> InfoBoxDrawables.errorIcon
    }
}

@Composable
private fun getTextColor(severity: Severity): Color {
    // For WARNING and ERROR the text matches the border and icon, so an ERROR box shows
    // criticalError for its border, icon, title and description on white.
    return when (severity) {
        Severity.PRIMARY -> AppTheme.colors.primaryText()
        Severity.SECONDARY -> AppTheme.colors.secondaryContent()
        Severity.WARNING -> AppTheme.colors.warning()
        Severity.ERROR -> AppTheme.colors.criticalError()
    }
}
