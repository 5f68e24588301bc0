package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One input of the forgot-credentials form: the text it holds and, for a field filled from a picker,
 * the index of the chosen entry. update replaces the text state, and readers in composition see it.
 */
class FieldState(
    var selectedIndex: Int = 0,
    initialState: TextFieldState = TextFieldState()
) {
    var state: TextFieldState by mutableStateOf(initialState)
        private set

    fun update(newState: TextFieldState) {
        state = newState
    }
}
