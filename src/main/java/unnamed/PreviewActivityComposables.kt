/*
 * Holds a composable lambda that renders the text "Next".
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object PreviewActivityComposables {

    val nextButtonLambda: @Composable () -> Unit = { Text("Next") }
}
