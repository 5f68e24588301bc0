/*
 * Lays out a tinted icon and a piece of text side by side in a Row. The default modifier pads
 * start, top and end by space16 with no bottom padding. A caller's modifier replaces that padding
 * instead of adding to it. paddingIconEnd sets the gap between the icon and the text.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import unnamed.iconTint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.SpacingTokens

@Composable
internal fun ForgotIdentifierTextWithIcon(
    modifier: Modifier = Modifier.padding(
        start = Spacing.space16,
        top = Spacing.space16,
        end = Spacing.space16,
    ),
    paddingIconEnd: Dp = Spacing.space16,
    @DrawableRes leadingIconResourceId: Int,
    text: String,
) {
    Row(modifier = modifier) {
        // A null contentDescription marks the icon as decorative. The tint recolours it with the
        // theme's iconTint, and Fit keeps its aspect ratio inside the sidePadding square.
        Image(
            painter = painterResource(leadingIconResourceId),
            contentDescription = null,
            modifier = Modifier.size(SpacingTokens.sidePadding),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.iconTint),
        )

        // fillMaxWidth takes the Row's width left after the icon. The start padding sits inside
        // that width, so the text begins paddingIconEnd after the icon.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddingIconEnd,
                ),
        )
    }
}
