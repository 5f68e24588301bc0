/*
 * Holds a current state, a pending state and a loading flag in Compose state. Both states start as
 * initialState, and any write triggers recomposition in the composables that read it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class StateHolder2<S> (
    initialState: S
) {
    private val currentStateHolder = mutableStateOf(initialState)
    private val pendingStateHolder = mutableStateOf(initialState)
    private val loadingHolder = mutableStateOf(false)

    var currentState: S
        get() = currentStateHolder.value
        set(value) {
            currentStateHolder.value = value
        }

    var pendingState: S
        get() = pendingStateHolder.value
        set(value) {
            pendingStateHolder.value = value
        }

    var loading: Boolean
        get() = loadingHolder.value
        set(value) {
            loadingHolder.value = value
        }
}
