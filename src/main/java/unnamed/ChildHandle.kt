/*
 * Connects childJob to the inherited job: onCancel reports that job to childJob as its cancelled
 * parent, which parent also exposes.
 */
package unnamed

import kotlinx.coroutines.p

internal class ChildHandle(
    @JvmField val childJob: ParentJob
) : BaseTutorialEntry(), ChildCoroutineJob {
    override fun onChildCancelled(cause: Throwable): Boolean = job.K(cause)
    override val parent: p get() = job
    override fun onCancel(cause: Throwable?) = childJob.parentCancelled(job)
}
