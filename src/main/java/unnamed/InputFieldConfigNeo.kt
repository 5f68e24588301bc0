/*
 * Settings for a Compose text field: textState is a MutableState the caller holds, label is
 * required, and the rest defaults, with a null click action and null enabled and disabled colors
 * when unset.
 */
package unnamed

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

data class InputFieldConfigNeo(
    val modifier: Modifier = Modifier,
    val readOnly: Boolean = false,
    val textState: MutableState<TextFieldValue>,
    val label: String,
    val clickAction: (() -> Unit)? = null,
    val textFieldColorsEnabled: TextFieldColors? = null,
    val textFieldColorsDisabled: TextFieldColors? = null,
    val keyboardType: KeyboardType = KeyboardType.Text
)
