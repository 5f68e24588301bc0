package unnamed

import androidx.compose.runtime.Composable

internal object CoreTextFieldSingletons {
    /**
     * Default decoration that only draws the inner text field.
     */
    val textFieldDecorator: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField -> innerTextField() }
}
