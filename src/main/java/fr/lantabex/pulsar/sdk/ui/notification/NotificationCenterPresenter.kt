/*
 * Pages notification messages through the service, turns entities into UI models for the view and
 * sends analytics tags. It keeps the last converted list in messages. Later status updates reuse
 * that list to redraw everything as read, and the page-load tag uses it to report whether unseen
 * messages remain. setOrigin stores the origin and starts a load, so page tags carry the origin
 * the activity passes in onResume. A click marks messages seen and the clicked one read, then
 * routes by product kind.
 */
package fr.lantabex.pulsar.sdk.ui.notification

import fr.lantabex.pulsar.sdk.domain.digitalcommunication.NotificationCenterService
import fr.lantabex.pulsar.sdk.ui.pagination.PagedListPresenter
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.DateManager
import unnamed.ProgressView4
import unnamed.UiModel
import unnamed.MessageReadStatus
import unnamed.NotificationCenterContract
import unnamed.NotificationCenterMessageUiModel
import unnamed.NotificationMessageEntity
import unnamed.ProductKind
import unnamed.SchedulerProvider

internal class NotificationCenterPresenter(
    scheduler: SchedulerProvider,
    private val notificationCenterUseCase: NotificationCenterService,
    private val tagManager: AnalyticsTagger,
    private val pulsarConfiguration: AppConfiguration,
    private val dateManager: DateManager,
    pageSize: Int
) : PagedListPresenter<ProgressView4, NotificationMessageEntity, Boolean>(scheduler, pageSize),
    NotificationCenterContract {

    /**
     * Holds exactly the list last passed to toUiModels; every conversion replaces it.
     */
    private var messages: List<NotificationMessageEntity> = emptyList()
    private var origin: String = ""
    /**
     * Another page is loaded only when the page metadata is true; null or false stop paging. The
     * three Int arguments are ignored.
     */
    override val pageLoader: (Boolean?, Int, Int, Int) -> Boolean = { hasMore, _, _, _ -> hasMore == true }

    override fun setOrigin(origin: String) {
        this.origin = origin
        // Every call loads again, so each resume of the activity triggers a load.
        loadMore()
    }

    private fun trackStateClick(state: MessageReadStatus) {
        // Only READ, which comes from the read button, is tagged as a click; SEEN updates send no
        // tag.
        if (state == MessageReadStatus.READ) {
            tagManager.tag("fildenotifications_application_Clickevent_fildenotifications_fildenotifications_action")
        }
    }

    override fun updateNotificationsState(notificationMessageState: MessageReadStatus) {
        trackStateClick(notificationMessageState)
        // The read flag is true only when the nested acknowledgement code equals READ.code; a null
        // anywhere in that chain gives false, and the list is left as it is.
        notificationCenterUseCase.getAcknowledgement(notificationMessageState).execute(
            onSuccess = {

                val isNotificationRead =
                    it.notificationMessageCurrentUserAcknowledgementAllBapi
                        ?.acknowledgementType?.acknowledgementType?.code == MessageReadStatus.READ.code

                if (isNotificationRead) {
                    val messagesAsRead = messages.map { message ->
                        NotificationMessageEntity(
                            message.messageId,
                            message.title,
                            message.label,
                            message.notificationDate,
                            message.myRequestId,
                            MessageReadStatus.READ
                        )
                    }
                    // Going through toUiModels also replaces messages with the read copies and
                    // sends the page-load tag again.
                    view.showItems(toUiModels(messagesAsRead, false), false)
                }
            },
            onError = {
                Timber.e(it, "Erreur notifications marquées toutes lues")
                view.displayGenericError(it)
            }
        )
    }

    private fun getNewNotificationStatus(): String {
        // Example: one NOT_SEEN message among several gives "nouvelle notification"; none gives
        // the other label.
        val isNewNotification =
            messages.any { it.notificationMessageState == MessageReadStatus.NOT_SEEN }
        return if (isNewNotification) "nouvelle notification" else "aucune nouvelle notification"
    }

    fun markAsRead(notificationMessageId: String) {
        // Only failures are handled, and only by logging; the view is not told.
        notificationCenterUseCase.getNotificationMessage(notificationMessageId).execute(
            onError = {
                Timber.e(it, "Erreur notification marquée comme lue")
            }
        )
    }

    override fun onMessageClicked(notificationCenterMessageUiModel: NotificationCenterMessageUiModel) {
        updateNotificationsState(MessageReadStatus.SEEN)
        // A null id is sent as an empty string.
        markAsRead(notificationCenterMessageUiModel.id.orEmpty())
        // SIMULATIONS rows call view.showProgress, which the activity uses to navigate. Other rows
        // send "bankCode-myRequestID": bank code 123 and request id "A9" give "123-A9", and a null
        // request id gives "123-null".
        if (notificationCenterMessageUiModel.notificationType == ProductKind.SIMULATIONS) {
            view.showProgress()
        } else {
            val fullMyRequestId =
                "${getUserParameters().bankCode}-${notificationCenterMessageUiModel.myRequestID}"
            view.showMessage(fullMyRequestId)
        }
        tagManager.tag(
            "fildenotifications_application_Clickevent_fildenotificationsconsultationnotifications_fildenotificationsclicnotification",
            "objetNotification" to notificationCenterMessageUiModel.title.toString()
        )
    }

    fun toUiModels(
        items: List<NotificationMessageEntity>,
        metadata: Boolean
    ): List<NotificationCenterMessageUiModel> {
        this.messages = items.toList()
        // The title keeps only the text before the first "/": "Offre/auto" becomes "Offre", a
        // title without a slash stays whole, and a null title stays null.
        val tmp = items.map {
            NotificationCenterMessageUiModel(
                it.title?.split("/")?.first(),
                it.label,
                it.messageId,
                dateManager.toMessage(it.notificationDate),
                it.myRequestId,
                it.notificationMessageState,
                it.category
            )
        }
        // Sent on each conversion with the row count, the unseen status computed from messages
        // (already set above), and the stored origin.
        tagManager.tag(
            "fildenotifications_application_Pageload_fildenotifications_fildenotifications",
            "nombreNotification" to "${tmp.size}",
            "statutNotification" to getNewNotificationStatus(),
            "provenance" to origin
        )
        return tmp.toList()
    }

    private fun getUserParameters() = pulsarConfiguration.userParameters

    override fun createUiModels(
        list: List<NotificationMessageEntity>,
        metadata: Boolean
    ): List<UiModel> = toUiModels(list, metadata)

    /**
     * Built on each access from the current page and the page size.
     */
    override val pageSource
        get() = notificationCenterUseCase.loadNotificationPage(currentPage, pageSize)

    override fun showLoading3() {
        // Nothing to show: the screen's shimmer stands for the load until the first page, and a
        // later load keeps the list shown. The view's hideProgress is its generic error toast.
    }
}
