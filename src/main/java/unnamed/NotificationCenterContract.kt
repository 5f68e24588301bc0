package unnamed

/**
 * What the notification centre screen asks of its presenter.
 */
internal interface NotificationCenterContract : BaseView<ProgressView4> {

    fun setOrigin(origin: String)

    fun updateNotificationsState(notificationMessageState: MessageReadStatus)

    fun onMessageClicked(notificationCenterMessageUiModel: NotificationCenterMessageUiModel)

    fun loadMore(force: Boolean = true)
}
