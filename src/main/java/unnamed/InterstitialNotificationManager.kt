/*
 * Loads one interstitial notification from the repository and stores it. It emits the notification
 * through a BehaviorSubject only when a registered handler and an enabled feature cover its type.
 * acknowledge and clear later end that subject. Handlers registered by type also build the
 * fragment for a notification.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.fragment.app.Fragment
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Maybe

class InterstitialNotificationManager(
    private val repository: InterstitialNotificationRepository,
    private val schedulers: SchedulerProvider,
    private val pulsarConfig: AppConfiguration
) {

    /**
     * Keyed by the type string of each handler's notification type; registering a second handler
     * for the same type replaces the first.
     */
    private val handlers = mutableMapOf<String, InterstitialFactory>()

    private var currentNotification: InterstitialNotification? = null
    private var subject: BehaviorSubject<InterstitialNotification> = BehaviorSubject.create<InterstitialNotification>()

    /**
     * Requires both a registered handler of this exact type and the matching feature in the app
     * configuration.
     */
    private fun isTypeEnabled(type: InterstitialNotificationType): Boolean =
        handlers.values.map { it.getType() }.contains(type) &&
                pulsarConfig.hasFeature(InterstitialType.findByNotificationType(type))

    private fun loadAndSaveNotification(): Maybe<InterstitialNotification> =
        repository.loadNotifications()
            .doOnSuccess(Consumer {
                Timber.d("Loaded notification: $it")
                currentNotification = it
            })

    fun getNotification(): Observable<InterstitialNotification> {
        Timber.d("Get notification")
        // Replaces the subject, so later acknowledge and clear calls signal only subscribers of
        // the subject returned here.
        subject = BehaviorSubject.create()
        loadAndSaveNotification()
            .doOnSuccess(Consumer {
                // A disabled type completes without emitting, but currentNotification was already
                // stored by loadAndSaveNotification.
                if (isTypeEnabled(it.notificationType)) {
                    subject.onNext(it)
                } else {
                    subject.onComplete()
                }
            })
            .doOnComplete { subject.onComplete() }
            .doOnError(Consumer {
                subject.onError(it)
            })
            .subscribeIgnoringErrors(schedulers.mainScheduler())
        return subject
    }

    fun acknowledge(notificationId: String) {
        // With no stored notification the subject just completes. A stored one with a different id
        // errors the subject instead.
        currentNotification?.let {
            if (it.notificationId == notificationId) {
                Timber.d("Acknowledging notification ${it.notificationId}")
                repository.acknowledge(it)
                    .subscribeWithScheduler(schedulers.mainScheduler())
                subject.onComplete()
            } else {
                Timber.e("Invalid notification id: $notificationId")
                subject.onError(IllegalStateException("Invalid notification ID"))
            }
        } ?: subject.onComplete()
    }

    fun clear() {
        currentNotification = null
        subject.onComplete()
    }

    fun createFragment(notification: InterstitialNotification): Fragment? =
        handlers[notification.notificationType.type]?.createFragment(notification)

    fun registerHandler(handler: InterstitialFactory) {
        handlers[handler.getType().type] = handler
    }

}
