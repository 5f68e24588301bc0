/*
 * Holds one transactions-settings draft, records whether it was edited since setSettings, and
 * merges it into the parsed subscription list to build a NotificationBundle. Callers load a draft
 * with setSettings, edit it through the setters, ask needsSave, then call buildNotificationPayload
 * with the draft's position in the list.
 */
package unnamed

/**
 * Edits one CoachNotificationsTransactionsSettings. dirty marks changes made since the last setSettings.
 */
class NotificationSettingsEditor {
    private var dirty = false
    private var settings = CoachNotificationsTransactionsSettings()

    fun buildNotificationPayload(
        objectMapper: JsonConverter,
        notificationIds: List<String>,
        coachNotification: CoachNotifications?,
        currentIndex: Int,
        isDeletion: Boolean
    ): NotificationBundle {

        val activeSettings = coachNotification?.let {
            it.parseSubscriptions(objectMapper)
        } ?: mutableListOf()

        // An index of -1 appends the draft as a new entry; any other index removes or overwrites
        // that entry, so it must lie inside the parsed list, which is empty when coachNotification
        // is null, or removeAt and set throw.
        if (currentIndex == -1) {
            activeSettings.add(settings)
        } else {
            if (isDeletion) {
                activeSettings.removeAt(currentIndex)
            } else {
                activeSettings[currentIndex] = settings
            }
        }

        // Each channel keeps its subscribed flag only while at least one settings entry remains,
        // so deleting the last entry turns every channel off; the list is null when
        // coachNotification is null.
        val active = coachNotification?.subscriptions?.map {
            CoachChannelUpdate(it.channelCode, it.isSubscribed && activeSettings.isNotEmpty())
        }

        val content = activeSettings.serializeSubscriptions(objectMapper)
        val eventSubscriptions = listOf(EventAlert(TRANSACTION_USER_DEFINED_EVENT_ALERTS, content))

        return NotificationBundle(active, notificationIds, eventSubscriptions)
    }

    fun setSettings(transactionsSettings: CoachNotificationsTransactionsSettings) {
        dirty = false
        settings = transactionsSettings
    }

    fun getSettings(): CoachNotificationsTransactionsSettings = settings

    /**
     * Complete means an amount of at least 1, a non-empty name, at least one payment type and a
     * chosen income; a null amount counts as 0 here.
     */
    fun isComplete(): Boolean {
        return (settings.amount ?: 0) >= 1 && !settings.name.isNullOrEmpty()
                && settings.typeList.isNotEmpty() && settings.income != null
    }

    fun setCount(count: Int) {
        // Only a different count marks the draft dirty, while a null amount always takes the new
        // value; setting 3 over 3 leaves dirty as it was.
        if (settings.amount == null || count != settings.amount) {
            settings = settings.copy(amount = count)
            dirty = true
        }
    }

    fun setIncome(income: Income) {
        val current = settings.income
        // The same direction again changes nothing.
        if (current != null && income == current) {
            return
        }
        settings = settings.copy(income = income)
        dirty = true
    }

    fun setTitle(title: String) {
        settings = settings.copy(name = title)
        dirty = true
    }

    /**
     * typeList is changed in place rather than through copy, so the object passed to setSettings
     * sees the added or removed type too.
     */
    fun toggleType(paymentType: PaymentType) {
        if (settings.typeList.contains(paymentType)) {
            settings.typeList.remove(paymentType)
        } else {
            settings.typeList.add(paymentType)
        }
        dirty = true
    }

    fun needsSave(): Boolean {
        return dirty && isComplete()
    }

    companion object {
        private const val TRANSACTION_USER_DEFINED_EVENT_ALERTS = "TransactionUserDefinedEventAlerts"
    }
}
