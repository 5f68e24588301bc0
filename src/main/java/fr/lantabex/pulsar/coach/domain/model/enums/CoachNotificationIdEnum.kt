package fr.lantabex.pulsar.coach.domain.model.enums

import unnamed.CoachFeature
import unnamed.CoachInfoBoxType
import unnamed.CoachNotificationTextLabel
import unnamed.DataCategory
import unnamed.R

/**
 * The coach notifications the user can set: [code] is the user event the PFM server files the
 * notification under, [feature] the flag that offers it, [texts] its title, description and the
 * channel label shown when no channel is on, [dataCategory] what it is set on (accounts, cards...),
 * [infoBox] the box shown above its settings, if any.
 */
enum class CoachNotificationIdEnum(
    val code: String,
    val feature: CoachFeature,
    val dataCategory: DataCategory,
    val texts: CoachNotificationTextLabel,
    val infoBox: CoachInfoBoxType? = null
) {
    ACCOUNT_BALANCE(
        "AccountBalanceThresholdEvent", CoachFeature.NOTIFICATIONS_ACCOUNT_BALANCE, DataCategory.ACCOUNT_AMOUNT,
        CoachNotificationTextLabel(R.string.coach_notification_account_balance_title, R.string.coach_notification_account_balance_description, R.string.coach_notifications_push_channel)
    ),

    SALARY(
        "SalaryEvent", CoachFeature.NOTIFICATIONS_SALARY, DataCategory.ACCOUNTS,
        CoachNotificationTextLabel(R.string.coach_notification_salary_title, R.string.coach_notification_salary_description, R.string.coach_notifications_push_channel)
    ),

    RETIREMENT_DEPOSIT(
        "RetirementDepositEvent", CoachFeature.NOTIFICATIONS_RETIREMENT_DEPOSIT, DataCategory.ACCOUNTS,
        CoachNotificationTextLabel(R.string.coach_notification_retirement_deposit_title, R.string.coach_notification_retirement_deposit_description, R.string.coach_notifications_push_channel)
    ),

    ALLOWANCE_DEPOSIT(
        "AllowanceDepositEvent", CoachFeature.NOTIFICATIONS_ALLOWANCE, DataCategory.ACCOUNTS,
        CoachNotificationTextLabel(R.string.coach_notification_allowance_deposit_title, R.string.coach_notification_allowance_deposit_description, R.string.coach_notifications_push_channel)
    ),

    CHECK_DEBIT(
        "CheckDebitEvent", CoachFeature.NOTIFICATIONS_CHECK, DataCategory.ACCOUNTS,
        CoachNotificationTextLabel(R.string.coach_notification_check_debit_title, R.string.coach_notification_check_debit_description, R.string.coach_notifications_push_channel)
    ),

    URSSAF_DEBIT(
        "UrssafDebitEvent", CoachFeature.NOTIFICATIONS_URSSAF, DataCategory.ACCOUNTS,
        CoachNotificationTextLabel(R.string.coach_notification_urssaf_debit_title, R.string.coach_notification_urssaf_debit_description, R.string.coach_notifications_push_channel)
    ),

    TRANSACTIONS(
        "TransactionUserDefinedEvent", CoachFeature.NOTIFICATIONS_TRANSACTIONS, DataCategory.TRANSACTIONS,
        CoachNotificationTextLabel(R.string.coach_notification_transactions_title, R.string.coach_notification_transactions_description, R.string.coach_notifications_push_channel)
    ),

    CARD_OUTSTANDING(
        "PendingThresholdEvent", CoachFeature.NOTIFICATIONS_CARD_OUTSTANDING, DataCategory.CARDS_OTHERS,
        CoachNotificationTextLabel(R.string.coach_notification_card_outstanding_title, R.string.coach_notification_card_outstanding_description, R.string.coach_notifications_push_channel)
    ),

    CARD_WITHDRAWAL(
        "CardWithdrawalThresholdEvent", CoachFeature.NOTIFICATIONS_CARD_WITHDRAWAL, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_card_withdrawal_title, R.string.coach_notification_card_withdrawal_description, R.string.coach_notifications_push_channel)
    ),

    CARD_PAYMENT(
        "CardPaymentThresholdEvent", CoachFeature.NOTIFICATIONS_CARD_PAYMENT, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_card_payment_title, R.string.coach_notification_card_payment_description, R.string.coach_notifications_push_channel)
    ),

    FOREIGN_TRANSACTION_SUCCESS(
        "ForeignPaymentSuccessEvent", CoachFeature.NOTIFICATIONS_PAYMENT_ABROAD, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_foreign_transaction_success_title, R.string.coach_notification_foreign_transaction_success_description, R.string.coach_notifications_push_channel)
    ),

    DISTANT_PAYMENT(
        "RemotePaymentSuccessEvent", CoachFeature.NOTIFICATIONS_SUCCESS_OF_REMOTE_PAYMENT, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_distant_payment_title, R.string.coach_notification_distant_payment_description, R.string.coach_notifications_push_channel)
    ),

    FOREIGN_TRANSACTION(
        "ForeignPaymentRefusalEvent", CoachFeature.NOTIFICATIONS_REFUSAL_OF_PAYMENT_ABROAD, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_foreign_transaction_title, R.string.coach_notification_foreign_transaction_description, R.string.coach_notifications_push_channel)
    ),

    REMOTE_TRANSACTION(
        "RemotePaymentRefusalEvent", CoachFeature.NOTIFICATIONS_REFUSAL_OF_REMOTE_PAYMENT, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_remote_transaction_title, R.string.coach_notification_remote_transaction_description, R.string.coach_notifications_push_channel)
    ),

    CARD_USAGE(
        "CardNonEuroUsageEvent", CoachFeature.NOTIFICATIONS_CARD_USAGE, DataCategory.CARDS_NPS,
        CoachNotificationTextLabel(R.string.coach_notification_card_usage_title, R.string.coach_notification_card_usage_description, R.string.coach_notifications_push_channel)
    );

    /** The setting holding the ids of the accounts or cards the notification is set on. */
    val settingKey: String
        get() = code + if (dataCategory == DataCategory.CARDS_NPS || dataCategory == DataCategory.CARDS_OTHERS) "Cards" else "Accounts"

    /** The name the analytics tags give the notification. */
    val trackingName: String
        get() = code

    companion object {
        /** The user events an update of [type] is sent for. */
        fun messageIdsFor(type: CoachNotificationIdEnum): List<String> = listOf(type.code)

        /** The setting another notification shares with the one of [code], if any: none is known to. */
        fun linkedSettingKey(code: String?): String? = null

        fun hasLinkedSetting(code: String?): Boolean = linkedSettingKey(code) != null
    }
}
