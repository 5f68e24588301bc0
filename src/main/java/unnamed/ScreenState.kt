/*
 * Holds a visible flag starting at true and a text starting empty. Each is kept in Compose mutable
 * state, so reads during composition are tracked and writes through the public properties trigger
 * recomposition.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ScreenState {
    private val _visible: MutableState<Boolean> = mutableStateOf(true)
    private val _text: MutableState<String> = mutableStateOf("")

    var visible: Boolean
        get() = _visible.value
        set(value) {
            _visible.value = value
        }

    var text: String
        get() = _text.value
        set(value) {
            _text.value = value
        }
}
