/*
 * Four composable buttons that share one content layout. Each shows an optional leading icon sized
 * to SpacingTokens.sidePadding, then a gap of ButtonDefaults.IconSpacing, then text padded by
 * Spacing.space4. They differ only in the Material3 container around that content. ButtonPrimary
 * is a filled Button in the primary color, ButtonSecondary is an OutlinedButton with a primary
 * border, and the last two are plain TextButtons. modifier, enabled and onClick pass straight
 * through to the container in every variant.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.bodySm
import androidx.compose.foundation.layout.Spacer

/**
 * Only the container color is overridden, so content and disabled colors keep the
 * ButtonDefaults.buttonColors defaults.
 */
@Composable
fun ButtonPrimary(
    text: String, modifier: Modifier = Modifier, icon: Painter? = null, enabled: Boolean = true, onClick: () -> Unit,
) =
    Button(
        onClick = onClick,
        modifier = modifier, enabled = enabled, shape = AppTheme.shapes.button, colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.primary,
        )
    ) {
        // When icon is null, neither the icon nor the spacer is emitted, so the text sits alone
        // with no leading gap.
        icon?.let {
            // contentDescription is null, so the icon is treated as decorative and the text labels
            // the button for accessibility.
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.sidePadding)
            )
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        }
        // The padding applies on all four sides and adds to the button's own content padding.
        Text(
            text = text, modifier = Modifier.padding(Spacing.space4)
        )
    }

@Composable
fun ButtonSecondary(
    text: String, modifier: Modifier = Modifier, icon: Painter? = null, enabled: Boolean = true, onClick: () -> Unit
) =
    OutlinedButton(
        onClick = onClick,
        modifier = modifier, enabled = enabled, shape = AppTheme.shapes.button,
        border = BorderStroke(
            ButtonDefaults.outlinedButtonBorder.width, AppTheme.colors.primary
        ),
    ) {
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.sidePadding)
            )
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        }
        Text(
            text = text, modifier = Modifier.padding(Spacing.space4)
        )
    }

/**
 * This variant and ButtonTertiary use the same TextButton without a custom shape, so
 * AppTheme.shapes.button does not apply to them.
 */
@Composable
fun ButtonSecondaryBorderless(
    text: String, modifier: Modifier = Modifier, icon: Painter? = null, enabled: Boolean = true, onClick: () -> Unit
) =
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.sidePadding)
            )
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        }
        Text(
            text = text, modifier = Modifier.padding(Spacing.space4)
        )
    }

@Composable
fun ButtonTertiary(
    text: String, modifier: Modifier = Modifier, icon: Painter? = null, enabled: Boolean = true,
    onClick: () -> Unit
) = TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
    icon?.let {
        Icon(
            painter = it,
            contentDescription = null,
            modifier = Modifier.size(SpacingTokens.sidePadding)
        )
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
    }
    // Only this variant sets an explicit style, bodySm; the others inherit the button's default
    // text style.
    Text(
        text = text, modifier = Modifier.padding(Spacing.space4),
        style = AppTheme.typography.bodySm
    )
}
