package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

/**
 * Prévient le [TimeOutListener] lorsque la session passe en TIME_OUT (ou BACKGROUND_TIME_OUT, au retour au premier plan) pendant qu'une activité est au premier plan.
 */
class ActivityTimeoutTracker(
    private val keepAliveManager: SessionTimeoutManager,
    private val scheduler: SchedulerProvider,
    private val timeOutListener: TimeOutListener
): Listener, PulsarActivityCallback {

    // Abonnement qui attend le TIME_OUT de la session, ou null lorsqu'aucune attente n'est en cours
    private var timeoutSubscription: Disposable? = null

    private fun cancelTimeout() {
        timeoutSubscription?.dispose()
        timeoutSubscription = null
    }

    /**
     * Programmation de l'attente du TIME_OUT pour l'activité donnée ; un abonnement déjà actif est remplacé.
     */
    private fun scheduleTimeout(activity: Activity) {
        // Disposing first keeps at most one wait active, so repeated resumes never stack
        // listeners.
        timeoutSubscription?.dispose()
        // The listener shows the time-out dialog, so it runs on the main thread; it fires on each
        // TIME_OUT emitted until onStop cancels the wait.
        timeoutSubscription = keepAliveManager.sessionState
            .filter(TimeOutPredicate)
            .subscribeOn(scheduler.ioScheduler())
            .observeOn(scheduler.mainScheduler())
            .subscribe {  timeOutListener.onTimeOut(activity) }
    }

    /**
     * Each resume rebinds the wait to the newly resumed activity.
     */
    override fun onActivityResumed(activity: Activity) {
        // A screen outside the signed-in session is not ended by a session time-out.
        if ((activity as? BaseActivity)?.requiresAuthentication == false) cancelTimeout() else scheduleTimeout(activity)
    }

    override fun onStop() {
        cancelTimeout()
    }

    private object TimeOutPredicate : Predicate<SessionState2> {
        private fun isTimeOut(state: SessionState2) = state == SessionState2.TIME_OUT || state == SessionState2.BACKGROUND_TIME_OUT
        override fun test(t: SessionState2): Boolean {
            return isTimeOut(t)
        }
    }
}
