package unnamed

import androidx.lifecycle.ViewModel

/**
 * ViewModel holding a mutable string-keyed map, kept for the ViewModel's lifetime.
 */
class StateHolderViewModel : ViewModel() {
    val states = mutableMapOf<String, androidx.lifecycle.q>()
}
