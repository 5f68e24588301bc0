package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

/**
 * A job that completes with a value, which [await] suspends for.
 *
 * @param parent the parent job.
 */
internal class ConflatedChannel<T>(
    parent: Job?
) : JobSupport(true), ConflatedChannelApi<T> {
    /**
     * Links this job to parent, so cancelling the parent cancels this job.
     */
    init {
        initParentJob(parent)
    }

    override fun offer(value: T): Boolean = o0(value)
    override val Y: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = u() as T
}
