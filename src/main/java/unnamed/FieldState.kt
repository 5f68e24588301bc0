package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

/**
 * One input of the forgot-credentials form: the text it holds and, for a field filled from a picker,
 * the index of the chosen entry. The input field edits [textState], so readers in composition see
 * every change.
 */
class FieldState(
    var selectedIndex: Int = 0,
    initialText: String = ""
) {
    val textState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(initialText))

    var text: TextFieldValue by textState

    fun update(newValue: TextFieldValue) {
        text = newValue
    }
}
