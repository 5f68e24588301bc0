/*
 * Holds a nullable Notice in Compose snapshot state, starting at null.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

class StateHolder3 {
    private val mutex = Mutex()
    val state: Notice? by mutableStateOf<Notice?>(null)
}
