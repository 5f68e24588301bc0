/*
 * Wraps Compose state for pointer buttons and a flag. The button state lives in the companion, so
 * every instance shares it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ObservableState : StateHolder {

    companion object {
        private val valueState = mutableStateOf(PointerButtonState.of(defaultPointerButtons()))
    }

    private val flagState = mutableStateOf(false)

    fun setValue(value: Int) {
        valueState.value = PointerButtonState.of(value)
    }
    
    fun setFlag(value: Boolean) {
        flagState.value = value
    }
}
