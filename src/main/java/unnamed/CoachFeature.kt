/*
 * Lists coach-related features, each tied to a fixed key string under the Coach/ prefix, and
 * exposes that key through Titled's title property. Several keys are worded differently from their
 * constant names, so the string, not the name, is what callers receive.
 */
package unnamed

@Suppress("ClassName")
enum class CoachFeature(private val paramKey: String?) : Titled {

    TOP_CATEGORIES("Coach/TopCategories"),

    SUBSCRIPTIONS("Coach/Subscriptions"),

    BALANCE("Coach/Balance"),

    NOTIFICATIONS("Coach/NotificationsFeature"),

    COACH_FEATURE_ACCOUNT_CHOICE("Coach/AccountChoice"),

    NOTIFICATIONS_SALARY("Coach/NotificationsSalary"),

    NOTIFICATIONS_RETIREMENT_DEPOSIT("Coach/NotificationsRetirementDeposit"),

    NOTIFICATIONS_CHECK("Coach/NotificationsCheck"),

    NOTIFICATIONS_CARD_WITHDRAWAL("Coach/NotificationsCardWithDrawalThreshold"),

    NOTIFICATIONS_CARD_PAYMENT("Coach/NotificationsCardPaymentThreshold"),

    NOTIFICATIONS_CARD_OUTSTANDING("Coach/NotificationsCardOutstanding"),

    NOTIFICATIONS_TRANSACTIONS("Coach/NotificationsTransactions"),

    NOTIFICATIONS_ACCOUNTS_CHOICE("Coach/NotificationsAccountChoice"),

    NOTIFICATIONS_CARDS_CHOICE("Coach/NotificationsCardsChoice"),

    NOTIFICATIONS_ACCOUNT_BALANCE("Coach/NotificationsAccountBalance"),

    NOTIFICATIONS_CARD_OLD_ALERTS("Coach/NotificationsCardOldAlerts"),

    /**
     * The key says NonEuro rather than usage, so renaming the constant does not change the key.
     */
    NOTIFICATIONS_CARD_USAGE("Coach/NotificationsCardNonEuro"),

    NOTIFICATIONS_ALLOWANCE("Coach/NotificationAllowance"),

    NOTIFICATIONS_REFUSAL_OF_PAYMENT_ABROAD("Coach/NotificationRefusalOfPaymentAbroad"),

    NOTIFICATIONS_URSSAF("Coach/NotificationUrssaf"),

    /**
     * The key names success, while the constant name does not.
     */
    NOTIFICATIONS_PAYMENT_ABROAD("Coach/NotificationSuccessOfPaymentAbroad"),

    NOTIFICATIONS_SUCCESS_OF_REMOTE_PAYMENT("Coach/NotificationSuccessOfRemotePayment"),

    NOTIFICATIONS_REFUSAL_OF_REMOTE_PAYMENT("Coach/NotificationRefusalOfRemotePayment"),

    NOTIFICATIONS_CARD_DISCLAIMER("Coach/NotificationsCardNonEuroDisclaimer"),

    NOTIFICATIONS_DISABLE_NOTIFICATION_ACTIVATION("Coach/NotificationsDisableActivation"),

    COACH_FEATURE_SUBSCRIPTION_PROMOTION_DISPLAY("Coach/SubscriptionPromotionDisplay"),

    COACH_ENABLE_CHANGE_MAIL("Coach/ChangeMailEnabled");

    /**
     * Returns paramKey unchanged. The type is nullable, but every constant here passes a non-null
     * literal.
     */
    override val title: String?
        get() = paramKey
}
