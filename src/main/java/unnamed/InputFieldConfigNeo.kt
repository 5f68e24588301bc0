package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * Only textState and label have no default. The others default to editable, no click action and no
 * colour overrides.
 */
data class InputFieldConfigNeo(
    val modifier: Modifier = Modifier,
    val readOnly: Boolean = false,
    val textState: InputTextState,
    val label: String,
    val clickAction: (() -> UnitResult)? = null,
    val textFieldColorsEnabled: ja9? = null,
    val textFieldColorsDisabled: ja9? = null,
    val keyboardType: KeyboardType = KeyboardType.a.a()
)
