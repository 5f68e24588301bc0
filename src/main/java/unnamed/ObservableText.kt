package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Text held in Compose state: a composable that reads [text] is recomposed when [setText] changes it.
 */
class ObservableText(initial: String = "") {
    private val state = mutableStateOf(initial)

    val text: String get() = state.value

    fun setText(value: String) {
        state.value = value
    }
}
