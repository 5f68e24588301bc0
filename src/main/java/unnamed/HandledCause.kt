package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledCause(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Stored as an Int because AtomicIntegerFieldUpdater needs a volatile int field.
     */
    @Volatile
    private var _handled = if (handled) 1 else 0

    val isHandled: Boolean get() = HANDLED_UPDATER.get(this) != 0
    /**
     * Only the first caller gets true; every later call returns false.
     */
    fun tryMarkHandled(): Boolean = HANDLED_UPDATER.compareAndSet(this, 0, 1)

    override fun toString(): String = "${classSimpleName(this)}[$cause]"

    private companion object {
        // The updater finds the field by name, so it must match the property above
        private val HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(HandledCause::class.java, "_handled")
    }
}
