/*
 * Schedules and cancels a one-off ModeDebugWorker run through WorkManager, tracked under a single
 * unique work name so at most one run is pending.
 */
package unnamed

import android.content.Context
import fr.lantabex.pulsar.login.ui.home.assistance.modedebug.ModeDebugWorker
import java.util.concurrent.TimeUnit
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class ModeDebugScheduler(private val worker: WorkManager) : DelayedTask {

    constructor(context: Context) : this(
        WorkManager.getInstance(context)
    )

    override fun cancel() {
        worker.cancelUniqueWork(TAG_MODE_DEBUG_WORKER)
    }

    /**
     * REPLACE drops any pending run first, so schedule(10, MINUTES) followed by schedule(5,
     * MINUTES) leaves one run, five minutes after the second call.
     */
    override fun schedule(duration: Long, timeUnit: TimeUnit) {
        worker.enqueueUniqueWork(
            TAG_MODE_DEBUG_WORKER,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(ModeDebugWorker::class.java)
                .setInitialDelay(duration, timeUnit)
                .build()
        )
    }

    companion object {
        private const val TAG_MODE_DEBUG_WORKER = "mode_debug_worker"
    }
}
