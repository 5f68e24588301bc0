package unnamed

import android.content.Context
import fr.lantabex.pulsar.login.ui.home.assistance.modedebug.ModeDebugWorker
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequest

class ModeDebugScheduler(private val worker: xna) : DelayedTask {

    constructor(context: Context) : this(
        xna.f(context)
    )

    override fun cancel() {
        worker.a(TAG_MODE_DEBUG_WORKER)
    }

    /**
     * Both methods use one tag, so cancel() reaches whatever schedule() enqueued; REPLACE is
     * passed for a clash on that tag.
     */
    override fun schedule(duration: Long, timeUnit: TimeUnit) {
        worker.d(
            TAG_MODE_DEBUG_WORKER,
            ConflictPolicy.REPLACE,
            OneTimeWorkRequest.from(ModeDebugWorker::class.java)
                .l(duration, timeUnit)
                .b()
        )
    }

    companion object {
        private const val TAG_MODE_DEBUG_WORKER = "mode_debug_worker"
    }
}
