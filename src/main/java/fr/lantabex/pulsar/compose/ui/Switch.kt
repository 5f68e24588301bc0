/*
 * Lays out a row that places caller content on the left and a themed Material 3 switch on the
 * right, plus a variant that fills that content with a text label. SimpleSwitchNeo delegates to
 * SwitchNeo, passing a Text as the row content and making the whole row toggleable. Both the row
 * and the inner Switch receive the same checked value, callback and enabled flag, so either one
 * can flip the state.
 */
package fr.lantabex.pulsar.compose.ui

import unnamed.switchThumb
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.switchChecked
import unnamed.switchDisabled
import unnamed.switchUnchecked

@Composable
fun SimpleSwitchNeo(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // toggleable on the row lets a tap on the label call onCheckedChange with the inverse of
    // checked. The inner Switch still keeps its own onCheckedChange, and enabled is passed to both
    // so they switch off together.
    SwitchNeo(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChange,
            enabled = enabled,
        ),
        enabled = enabled,
    ) {
        // The label is drawn at 70% opacity when disabled. weight(1f) gives it the remaining
        // width, which pushes the switch to the row's end.
        Text(
            text = text,
            modifier = Modifier
                .then(if (enabled) Modifier else Modifier.alpha(0.7f))
                .weight(1f),
        )
    }
}

/**
 * content runs in RowScope before the Switch, so it can use weight. The row keeps at least
 * SpacingTokens.minHeight even when content is empty.
 */
@Composable
fun SwitchNeo(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable (RowScope.() -> Unit) = { },
) {
    Row(
        modifier = modifier.defaultMinSize(minHeight = SpacingTokens.minHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        content()
        // The thumb uses switchThumb in every state. Disabled tracks use switchDisabled, and
        // unchecked and disabled borders use switchUnchecked. Colors not listed here, such as the
        // enabled checked border, come from SwitchDefaults.
        Switch(
            modifier = Modifier.padding(start = Spacing.space16),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = AppTheme.colors.switchChecked(),
                checkedThumbColor = AppTheme.colors.switchThumb,
                uncheckedTrackColor = AppTheme.colors.switchUnchecked(),
                uncheckedThumbColor = AppTheme.colors.switchThumb,
                uncheckedBorderColor = AppTheme.colors.switchUnchecked(),
                disabledCheckedTrackColor = AppTheme.colors.switchDisabled(),
                disabledCheckedBorderColor = AppTheme.colors.switchUnchecked(),
                disabledCheckedThumbColor = AppTheme.colors.switchThumb,
                disabledUncheckedTrackColor = AppTheme.colors.switchDisabled(),
                disabledUncheckedBorderColor = AppTheme.colors.switchUnchecked(),
                disabledUncheckedThumbColor = AppTheme.colors.switchThumb,
            ),
        )
    }
}
