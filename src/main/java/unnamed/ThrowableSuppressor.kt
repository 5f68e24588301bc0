/*
 * A static entry point that passes the suppressed throwable to suppressException on the initial
 * one.
 */
package unnamed

object ThrowableSuppressor {
    @JvmStatic
    fun suppressException(initial: Throwable, suppressed: Throwable) {
        initial.suppressException(suppressed)
    }
}
