/*
 * Thin domain layer over NotificationCenterRepository: every call forwards to the repository. Only
 * two calls reshape the result: the new-notification check turns the repository response into a
 * Boolean, and page loading goes through the paginate extension on the requested page number.
 * Callers receive the repository's Rx types unchanged, so errors propagate as they are.
 */
package fr.lantabex.pulsar.sdk.domain.digitalcommunication

import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageAcknowledgementAllBapi
import unnamed.MessageReadStatus
import unnamed.NotificationCenterRepository
import unnamed.NotificationMessageEntity
import unnamed.isZero
import unnamed.paginate
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class NotificationCenterService(
    val notificationCenterRepository: NotificationCenterRepository,
) {

    fun checkNewNotifications(forceLoadCheckNotification: Boolean = false): Single<Boolean> =
        notificationCenterRepository.checkNewNotifications(forceLoadCheckNotification)
            .map {
                // The safe-call chain hands null to isZero whenever any link is missing. The
                // leading negation makes the Single emit true exactly when isZero returns false.
                !it
                    .currentUserCheckNew
                    ?.currentUserCharacteristicsBapi
                    ?.numberOfNew
                    .isZero()
            }

    fun getNotificationMessage(notificationMessageId: String): Completable =
        notificationCenterRepository.getNotificationMessage(notificationMessageId)

    fun getAcknowledgement(
        notificationMessageState: MessageReadStatus,
    ): Single<NotificationMessageAcknowledgementAllBapi> =
        notificationCenterRepository.getAcknowledgement(notificationMessageState)

    fun loadNotificationPage(
        pageToLoad: Int,
        pageSize: Int,
    ): Single<Pair<Boolean, List<NotificationMessageEntity>>> =
        pageToLoad.paginate { notificationCenterRepository.loadNotificationPage(it, pageSize) }
}
