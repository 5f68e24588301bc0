/*
 * Cancellation hook that, on cancel, hands its job to the child.
 */
package unnamed

class ChildJobCanceller(@JvmField val child: kotlinx.coroutines.d<*>) : BaseTutorialEntry() {
    override fun onCancel(cause: Throwable?) {
        @Suppress("INVISIBLE_MEMBER")
        child.G(child.r(job))
    }
}
