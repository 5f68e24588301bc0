/*
 * Turns Firebase Messaging's asynchronous registration token lookup into a SingleEmitter result,
 * pairing the token with the label "Google" on success. A failed task, or a successful one with a
 * null token, ends the emitter with an error instead.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class FcmTokenSource : StringResultListener {
    override fun subscribe(serverUrl: String, emitter: SingleEmitter<Pair<String?, String?>>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Fetching FCM registration token failed")
                // A failed task may carry no exception, so a fallback IllegalStateException makes
                // sure the emitter still gets an error.
                val error = task.exception
                    ?: IllegalStateException("impossible de récupérer le token FCM")
                emitter.onError(error)
                return@addOnCompleteListener
            }

            val token = task.result
            if (token != null) {
                emitter.onSuccess(Pair(token, "Google"))
            } else {
                emitter.onError(IllegalStateException("token FCM null"))
            }
        }
    }

    companion object
}
