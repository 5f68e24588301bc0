/*
 * Holds a value in a MutableStateFlow, exposes it read-only and keeps the starting value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateHolder4<T>(initialValue: T) {
    private val mutableState = MutableStateFlow(initialValue)
    val state: StateFlow<T> = mutableState.asStateFlow()
    val initialValue = mutableState.value

    fun update(block: (T) -> T) {
        while (true) {
            val currentState = mutableState.value
            val newState = block(currentState)
            // Retries when another writer changed the value between read and compare, so block may
            // run several times and should have no side effects.
            if (mutableState.compareAndSet(currentState, newState)) {
                return
            }
        }
    }
}
