package unnamed

/**
 * The account-balance alert being edited: its accounts, threshold type and amount, and whether it
 * changed since it was last loaded or saved.
 */
class NotificationsSettingsUseCase {
    var currentState: AccountAmountSettings = AccountAmountSettings()
        private set

    private var hasChanges = false

    /** Complete: at least one account, a threshold type and an amount of 1 or more. */
    val isDisabled: Boolean
        get() = currentState.accountIds.isNotEmpty() && currentState.thresholdType != null && (currentState.amount ?: 0) >= 1

    val isSaveAllowed: Boolean
        get() = hasChanges && isDisabled

    /** A loaded or saved alert is the new baseline. */
    fun save(settings: AccountAmountSettings) {
        currentState = settings
        hasChanges = false
    }

    fun updateSelectedAccountIds(accountIds: List<Int>) {
        currentState = currentState.copy(accountIds = accountIds)
        hasChanges = true
    }

    fun updateThresholdType(type: ThresholdType) {
        if (type != currentState.thresholdType) {
            currentState = currentState.copy(thresholdType = type)
            hasChanges = true
        }
    }

    fun updateAmount(amount: Int?) {
        if (amount != currentState.amount) {
            currentState = currentState.copy(amount = amount)
            hasChanges = true
        }
    }

    /**
     * The notification's alerts with the edited one appended (position -1), put at [position], or
     * removed from it; its channels stay on only while an alert remains.
     */
    fun buildRequest(
        objectMapper: JsonConverter,
        notificationRequestType: List<String>,
        currentNotification: CoachNotifications?,
        position: Int,
        deleteNotification: Boolean
    ): NotificationBundle {
        val balances = currentNotification?.let { BalanceSettings.balances(it, objectMapper) }.orEmpty().toMutableList()
        when {
            position == -1 -> balances.add(currentState)
            deleteNotification -> balances.removeAt(position)
            else -> balances[position] = currentState
        }
        val channels = currentNotification?.subscriptions?.map {
            CoachChannelUpdate(it.channelCode, it.isSubscribed && balances.isNotEmpty())
        }
        return NotificationBundle(channels, notificationRequestType, listOf(BalanceSettings.toSetting(balances, objectMapper)))
    }
}
