/*
 * Adds key handlers to a Modifier. onKeyEvent wraps its callback in OnKeyEventElement and
 * onPreviewKeyEvent in OnPreviewKeyEvent, and each chains that element with then.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.OnKeyEventElement
import androidx.compose.ui.input.key.OnPreviewKeyEvent

fun Modifier.onKeyEvent(onKeyEvent: (KeyEventWrapper) -> Boolean): Modifier = then(OnKeyEventElement(onKeyEvent))

fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEventWrapper) -> Boolean): Modifier =
    then(OnPreviewKeyEvent(onPreviewKeyEvent))
