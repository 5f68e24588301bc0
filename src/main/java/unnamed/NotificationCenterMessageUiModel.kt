/*
 * Holds one notification center message for display, with read status and product kind; most
 * fields are nullable.
 */
package unnamed

data class NotificationCenterMessageUiModel(
    val title: String?,
    val message: String?,
    val id: String?,
    val dateInformation: Message?,
    val myRequestID: String?,
    val notificationMessageState: MessageReadStatus,
    val notificationType: ProductKind
) : UiModel
