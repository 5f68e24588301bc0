/*
 * Runs the Play in-app review flow when configuration allows it, and makes sure the caller's
 * completion callback runs. requestReviewInternal checks the global switch and the minimum Android
 * version, then subscribes to a Completable. That Completable asks for review info, launches the
 * review flow if the request succeeds, and gives up after three seconds. The callback is wrapped
 * by runOnce, so whichever of request failure, launch completion or timeout comes first invokes
 * it, and later ones are ignored.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Task
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver

/**
 * Wrapper class for inapp review on playstore
 */
class ReviewPrompt(
        private val reviewManagerWrapper: InAppReviewProvider,
        private val configuration: AppConfiguration) : ReviewPromptContract {

    /**
     * If the request has not signalled completion within three seconds, the timeout fallback runs
     * instead and invokes the callback.
     */
    private fun createReviewFlow(activity: Activity, onReviewCompletedCallback: () -> Unit): Completable =
            runOnce(onReviewCompletedCallback).let { callback ->
                Completable.create {
                    requestReviewFlow(activity, callback, it)
                }.timeout(3L, TimeUnit.SECONDS) { onReviewTimeout(callback, it) }
            }

    private fun runOnce(callback: () -> Unit): () -> Unit {
        val done = AtomicBoolean(false)
        // compareAndSet lets only the first call through: a timeout at three seconds followed by a
        // late launch completion invokes the callback once.
        return { if (done.compareAndSet(false, true)) callback.invoke() }
    }

    private fun requestReviewFlow(activity: Activity, onReviewCompletedCallback: () -> Unit, emitter: CompletableEmitter) {
        reviewManagerWrapper.getReviewManager()?.let { reviewManager ->
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                onReviewRequestComplete(emitter, reviewManager, activity, onReviewCompletedCallback, request)
            }
        } ?: emitter.onComplete()
    }

    private fun onReviewRequestComplete(emitter: CompletableEmitter,
                                        reviewManager: ReviewManager,
                                        activity: Activity,
                                        onReviewCompletedCallback: () -> Unit,
                                        request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            Timber.d("Review manager Request success")
            // Completing before the launch means the three-second timeout covers only the info
            // request, not the time the user spends in the review screen.
            emitter.onComplete()
            reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                onReviewLaunchComplete(onReviewCompletedCallback, it)
            }
        } else {
            Timber.d("Review manager Request error")
            // On a failed request the callback runs at once, because no review screen will follow.
            onReviewCompletedCallback.invoke()
            emitter.onComplete()
        }
    }

    private fun onReviewLaunchComplete(onReviewCompletedCallback: () -> Unit, it: Task<Void>) {
        Timber.d("Review manager Launch Success")
        // The callback runs whether or not the launch task succeeded.
        onReviewCompletedCallback.invoke()
    }

    private fun onReviewTimeout(onReviewCompletedCallback: () -> Unit, it: CompletableObserver) {
        Timber.d("Review manager timeout")
        onReviewCompletedCallback.invoke()
    }

    private fun isStoreReviewSupported(): Boolean {
        return when {
            // With the minimum-API check disabled, every Android version is accepted. Otherwise
            // SDK_INT is compared with the remote setting parsed by toInt, so a setting of "24" on
            // API 23 gives false, and a non-numeric value makes toInt throw.
            !configuration.isMinimumApiEnabled() -> true
            Build.VERSION.SDK_INT >= configuration.findGeneralSettings().formatParam(RemoteConfigKey.ACTIVATION_MIN_VERSION_STORE_REVIEW)
                    .toInt() -> true
            else -> false
        }
    }

    private fun canRequestReview(): Boolean {
        // With the global switch off, the version setting is never read.
        return if (configuration.isGlobalEnabled()) {
            isStoreReviewSupported()
        } else {
            false
        }
    }

    private fun requestReviewInternal(activity: Activity, onReviewCompletedCallback: () -> Unit = {}) {
        if (canRequestReview()) {
            // Exceptions thrown while building or subscribing are logged, and the callback still
            // runs so the caller is not left waiting.
            try {
                createReviewFlow(activity, onReviewCompletedCallback).subscribe()
            } catch (t: Throwable) {
                Timber.e(t)
                onReviewCompletedCallback.invoke()
            }
        } else {
            // When a review may not be requested, the callback runs at once.
            onReviewCompletedCallback.invoke()
        }
    }

    override fun showReviewPromptDefault(activity: Activity) {
        // This path passes the default no-op callback.
        requestReviewInternal(activity)
    }

    override fun showReviewPrompt(activity: Activity, onReviewCompletedCallback: () -> Unit) {
        requestReviewInternal(activity, onReviewCompletedCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onReviewCompletedCallback: () -> Unit): Boolean {
        // Always returns false, so no activity result is handled here.
        return false
    }
}
