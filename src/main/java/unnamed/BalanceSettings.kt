package unnamed

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventTypeSubscriptionSettingsAccountAmountMeniga

/**
 * The account-balance alerts of a coach notification, kept as a JSON list in one of its settings.
 */
object BalanceSettings {

    /** The setting holding the alerts, named like the transactions' one after the event code. */
    val key: String = CoachNotificationIdEnum.ACCOUNT_BALANCE.code + "Alerts"

    fun isSupported(notification: CoachNotifications): Boolean = notification.settings.any { it.id == key }

    /** An absent or unreadable setting gives no alert. */
    fun balances(notification: CoachNotifications, mapper: JsonConverter): List<AccountAmountSettings> = try {
        val value = notification.settings.firstOrNull { it.id == key }?.value.orEmpty()
        mapper.deserialize(value, Array<UserEventTypeSubscriptionSettingsAccountAmountMeniga>::class.java).map {
            AccountAmountSettings(it.accountIds.orEmpty(), it.type?.let(ThresholdType::fromCode), it.amount)
        }
    } catch (e: Exception) {
        emptyList()
    }

    fun toSetting(balances: List<AccountAmountSettings>, mapper: JsonConverter): EventAlert =
        EventAlert(key, mapper.serialize(balances.map {
            UserEventTypeSubscriptionSettingsAccountAmountMeniga(it.thresholdType?.code, it.amount, it.accountIds)
        }))
}
