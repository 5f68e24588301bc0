/*
 * Holds four shared composable lambdas of identical shape, each rendering the inner text field it
 * receives and adding nothing around it. Their type matches the decorationBox parameter of
 * Compose's BasicTextField.
 */
package unnamed

import androidx.compose.runtime.Composable

@Suppress("unused")
internal object ComposableSingletons {
    val lambda1: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField: @Composable () -> Unit ->
            innerTextField()
        }
    val lambda2: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField: @Composable () -> Unit ->
            innerTextField()
        }
    val lambda3: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField: @Composable () -> Unit ->
            innerTextField()
        }
    val lambda4: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField: @Composable () -> Unit ->
            innerTextField()
        }
}
