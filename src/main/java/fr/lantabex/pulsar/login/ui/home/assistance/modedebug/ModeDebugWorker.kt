/*
 * WorkManager task that switches debug mode off through the Koin-injected DebugModeManager when it
 * runs. It reports success once disableDebugMode returns, so WorkManager does not schedule a
 * retry.
 */
package fr.lantabex.pulsar.login.ui.home.assistance.modedebug

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.DebugModeManager
import org.koin.core.component.inject
import org.koin.core.component.KoinComponent

class ModeDebugWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters),
    KoinComponent {

    private val sessionManager: DebugModeManager by inject()

    override fun doWork(): Result {
        sessionManager.disableDebugMode()
        return Result.success()
    }
}
