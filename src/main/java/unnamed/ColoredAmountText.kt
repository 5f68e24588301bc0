package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * An amount's text in the colour of its theme attribute [type], as [ColoredAmount] carries it.
 */
@Composable
fun ColoredAmount(text: String, modifier: Modifier = Modifier, type: Int) {
    Text(text = text, modifier = modifier, color = Color(LocalContext.current.getColorFromAttr(type)))
}
