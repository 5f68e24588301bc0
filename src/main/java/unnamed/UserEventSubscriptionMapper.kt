/*
 * Converts transaction alert subscriptions between the JSON held in a notification setting and a
 * list of settings objects. It also tells whether that setting exists. Parsing deserializes an
 * array, maps it and sorts by name.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventTypeSubscriptionSettingsTransactionsMeniga

/**
 * A null receiver, a null settings list or no matching id all give null.
 */
private fun CoachNotifications?.findTransactionAlertsSetting(): String? =
    this?.settings?.find { it.id == "TransactionUserDefinedEventAlerts" }?.value

fun CoachNotifications?.parseSubscriptions(
    objectMapper: JsonConverter
): MutableList<CoachNotificationsTransactionsSettings> =
    try {
        val transactionAlertsSetting = findTransactionAlertsSetting()
        // A missing setting is parsed from an empty string, and any exception yields an empty
        // list.
        val transactionsSettings = objectMapper.deserialize(
            transactionAlertsSetting ?: "",
            Array<UserEventTypeSubscriptionSettingsTransactionsMeniga>::class.java
        )
        transactionsSettings.map { transaction ->
            CoachNotificationsTransactionsSettings(
                name = transaction.name,
                amount = transaction.threshold,
                income = Income.fromCode(transaction.income),
                typeList = transaction.transactionTypes?.map { PaymentType.fromCode(it) }?.toMutableList()
                    ?: ArrayList()
            )
        }.sortedBy {
            it.name
        }.toMutableList()
    } catch (e: Exception) {
        ArrayList()
    }

/**
 * Serializing keeps the list order, and income becomes its enabled flag or null.
 */
fun List<CoachNotificationsTransactionsSettings>.serializeSubscriptions(objectMapper: JsonConverter): String =
    objectMapper.serialize(
        map { subscription: CoachNotificationsTransactionsSettings ->
            UserEventTypeSubscriptionSettingsTransactionsMeniga(
                name = subscription.name,
                threshold = subscription.amount,
                income = subscription.income?.enabled,
                transactionTypes = subscription.typeList.map { it.code }
            )
        }
    )

/**
 * True whenever the setting exists, even if its value fails to parse.
 */
fun CoachNotifications?.hasTransactionAlerts() =
    this?.findTransactionAlertsSetting() != null
