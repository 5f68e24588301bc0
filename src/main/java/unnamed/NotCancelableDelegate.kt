/*
 * A delegate variant that reports isCancelable as false; subclasses may override this.
 */
package unnamed

internal open class NotCancelableDelegate : CancelableDelegate() {
    override val isCancelable: Boolean
        get() = false
}
