/*
 * Wraps a lambda in an OnBackPressedCallback and registers it on this dispatcher, tied to the
 * owner's lifecycle when an owner is given. It returns the callback so the caller can toggle or
 * remove it.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

inline fun OnBackPressedDispatcher.addBackPressedCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    crossinline onBackPressed: OnBackPressedCallback.() -> Unit,
) = object : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBackPressed()
    }
}.also { onBackPressedCallback ->
    owner?.let {
        addCallback(owner = it, onBackPressedCallback = onBackPressedCallback)
    } ?: addCallback(onBackPressedCallback = onBackPressedCallback)
}
