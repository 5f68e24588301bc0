/*
 * Holds a notification message whose id serves as both identifier and messageId. A ProductKind is
 * derived from the title.
 */
package unnamed

import java.time.LocalDate

data class NotificationMessageEntity(
    val id: String?,
    val title: String?,
    val label: String?,
    val notificationDate: LocalDate?,
    val myRequestId: String?,
    val notificationMessageState: MessageReadStatus
) : Identifiable<String?> {
    override fun identifier() = id

    val messageId: String? get() = this.id

    /**
     * A title containing enAttenteRepriseSimulation anywhere gives SIMULATIONS. A null title or
     * any other text gives SUBSCRIPTION.
     */
    val category: ProductKind
        get() = if (this.title?.contains("enAttenteRepriseSimulation") == true) {
            ProductKind.SIMULATIONS
        } else {
            ProductKind.SUBSCRIPTION
        }
    companion object
}
