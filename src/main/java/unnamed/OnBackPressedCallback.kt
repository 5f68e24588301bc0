/*
 * Base for back-press handlers, which implement handleOnBackPressed. It keeps a list of
 * cancellables and an enabled flag. remove() cancels every registered cancellable. Entries leave
 * the list only through removeCancellable, and each change to isEnabled calls the single listener.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

abstract class OnBackPressedCallback(enabled: Boolean) {
    /**
     * CopyOnWriteArrayList lets a cancel() call remove its own entry while remove() is still
     * iterating, without a ConcurrentModificationException.
     */
    private val cancellables = CopyOnWriteArrayList<Cancellable>()

    /**
     * Holds only one listener: a new call replaces the old one, and null clears it.
     */
    private var enabledChangedListener: (() -> Unit)? = null

    abstract fun handleOnBackPressed()

    fun addCancellable(cancellable: Cancellable) {
        cancellables += cancellable
    }

    fun remove() {
        cancellables.forEach { it.cancel() }
    }

    internal fun removeCancellable(cancellable: Cancellable) {
        cancellables -= cancellable
    }

    internal fun setEnabledChangedListener(onEnabledChangedListener: (() -> Unit)?) {
        enabledChangedListener = onEnabledChangedListener
    }

    // Changing the flag notifies the registered listener
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            // The listener runs on every assignment, even when the value does not change.
            enabledChangedListener?.invoke()
        }
}
