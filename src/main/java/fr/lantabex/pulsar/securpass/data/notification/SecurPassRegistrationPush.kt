/*
 * Sends the push token to the enrolment repository from a background worker that runs only once
 * the network is connected. Each call to enqueueRegistration adds a new one-time request, and the
 * worker turns a completed send into success.
 */
package fr.lantabex.pulsar.securpass.data.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.inject
import unnamed.KeyStoreWrapper
import org.koin.core.component.KoinComponent

class SecurPassRegistrationPush(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams), KoinComponent {

    private val securPassEnrolmentRepository by inject<KeyStoreWrapper>()

    override fun createWork(): Single<Result> {
        return securPassEnrolmentRepository.sendPushToken()
            .toSingleDefault(Result.success())
            .onErrorReturnItem(Result.failure())
    }

    companion object {

        fun enqueueRegistration(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<SecurPassRegistrationPush>()
                .setConstraints(constraints)
                .build()
            // This is a plain enqueue, not unique work, so repeated calls can queue several
            // registrations.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

}
