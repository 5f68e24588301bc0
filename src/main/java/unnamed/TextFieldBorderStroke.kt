/*
 * Produces a text field's border stroke as Compose state. The thickness follows focus from the
 * interaction source and animates only while the field is enabled. The colour comes from
 * targetColor's current value.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

@Composable
private fun animateBorderStrokeAsState(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    focusedBorderThickness: Dp,
    unfocusedBorderThickness: Dp
): State<BorderStroke> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    val targetColor = colors.f(enabled, isError, interactionSource)
    val targetThed = if (isFocused) focusedBorderThickness else unfocusedBorderThickness
    // The thickness is only animated while the field is enabled
    val animatedThickness = if (enabled) {
        // A 150 ms tween moves toward the new target thickness whenever focus changes.
        animateDpAsState(targetThed, tween(durationMillis = 150))
    } else {
        // Disabled fields take the unfocused thickness at once, whatever the focus. The branches
        // call different composables, so toggling enabled drops the animation state.
        rememberUpdatedState(unfocusedBorderThickness)
    }
    // Reading both states' values here makes callers recompose on each animation frame or colour
    // change, building a new BorderStroke each time.
    return rememberUpdatedState(
        BorderStroke(animatedThickness.value, SolidColor(targetColor.value))
    )
}
