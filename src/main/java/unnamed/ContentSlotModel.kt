/*
 * Holds a text style and a colour-taking composable; both must be set before being read.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class ContentSlotModel {
    lateinit var textStyle: TextStyle
    lateinit var content: @Composable (color: String) -> Unit
}
