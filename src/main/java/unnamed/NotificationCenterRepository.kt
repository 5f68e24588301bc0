package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageAcknowledgementAllBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew.NotificationMessageCheckNotificationBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification.NotificationMessageReadNotificationMessagesBapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

/**
 * The notification centre's view of the notification messages: reading a message acknowledges it
 * as READ, and pages come as [NotificationMessageEntity] lists.
 */
class NotificationCenterRepository(private val notificationMessageRepository: NotificationMessageRepository) {

    fun checkNewNotifications(forceLoad: Boolean): Single<NotificationMessageCheckNotificationBapi> =
        notificationMessageRepository.fetchCheckNotifications(forceLoad)

    fun getNotificationMessage(notificationMessageId: String): Completable =
        notificationMessageRepository.acknowledgeBatch(
            notificationMessageId,
            MessageReadStatus.READ.code,
            MessageReadStatus.READ.label
        )

    fun getAcknowledgement(state: MessageReadStatus): Single<NotificationMessageAcknowledgementAllBapi> =
        notificationMessageRepository.fetchAcknowledgementAll(state.code, state.label)

    fun loadNotificationPage(pageToLoad: Int, pageSize: Int): Single<List<NotificationMessageEntity>> =
        notificationMessageRepository.fetchNotifications(pageToLoad, pageSize)
            .map { page -> page.items.map { it.toEntity() } }

    /**
     * An unknown restitution status counts as not seen; the request id is the variable named
     * "myRequestId"; the date is the day part of the creation date.
     */
    private fun NotificationMessageReadNotificationMessagesBapi.toEntity(): NotificationMessageEntity {
        val identity = notificationMessageIdentityBapi
        return NotificationMessageEntity(
            id = notificationMessageIdentificationBapi?.notificationMessageId?.id,
            title = identity?.messageSubjectReference,
            label = identity?.label,
            notificationDate = identity?.creationDate?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            myRequestId = identity?.messageVariableDatas
                ?.firstOrNull { it.variableName.equals("myRequestId", true) }?.variableValue,
            notificationMessageState = MessageReadStatus.values()
                .firstOrNull { it.code == identity?.restitutionStatusType?.code } ?: MessageReadStatus.NOT_SEEN
        )
    }
}

/**
 * This is the count of items already shown (the paged list keeps the last load's size): loads the
 * pages from the first one and joins their items until they hold more than that or a page comes
 * back empty, so the list shown again holds them all; more pages are expected as long as the last
 * loaded one is not empty.
 */
fun <T> Int.paginate(loadPage: (Int) -> Single<List<T>>): Single<Pair<Boolean, List<T>>> {
    fun from(page: Int, loaded: List<T>): Single<Pair<Boolean, List<T>>> = loadPage(page).flatMap { items ->
        if (items.isEmpty() || loaded.size + items.size > this) Single.just(Pair(items.isNotEmpty(), loaded + items))
        else from(page + 1, loaded + items)
    }
    return from(0, emptyList())
}
