package unnamed

/**
 * The credits list entry of a subscription flag: its label, description, picture and the simulator
 * it opens; null for a flag that is no credit.
 */
object CreditEntryMapper {
    fun toEntry(feature: Titled): SubscriptionCreditItemEntry? = when (feature) {
        SubscriptionFlag.CREDIT_CASH_LOAN -> entry(R.string.credits_cashloan_label, R.string.credits_cashloan_detail, R.drawable.picto_default, NavigationKey.SUBSCRIPTION_CREDIT_CASH_LOAN)
        SubscriptionFlag.CREDIT_CAR_LOAN -> entry(R.string.credits_carloan_label, R.string.credits_carloan_detail, R.drawable.picto_car, NavigationKey.SUBSCRIPTION_CREDIT_CAR_LOAN)
        SubscriptionFlag.CREDIT_GREEN_CAR_LOAN -> entry(R.string.credits_greencarloan_label, R.string.credits_greencarloan_detail, R.drawable.picto_car, NavigationKey.SUBSCRIPTION_CREDIT_GREEN_CAR_LOAN)
        SubscriptionFlag.CREDIT_WORK_LOAN -> entry(R.string.credits_workloan_label, R.string.credits_workloan_detail, R.drawable.picto_house, NavigationKey.SUBSCRIPTION_CREDIT_WORK_LOAN)
        SubscriptionFlag.CREDIT_STUDENT_LOAN -> entry(R.string.credits_student_label, R.string.credits_student_detail, R.drawable.picto_default, NavigationKey.SUBSCRIPTION_CREDIT_STUDENT_LOAN)
        SubscriptionFlag.CREDIT_REAL_ESTATE_LOAN -> entry(R.string.credits_realestateloan_label, R.string.credits_realestateloan_detail, R.drawable.picto_house, NavigationKey.SUBSCRIPTION_CREDIT_REAL_ESTATE_LOAN)
        else -> null
    }

    private fun entry(label: Int, detail: Int, picto: Int, navigationKey: NavigationKey) =
        SubscriptionCreditItemEntry(label, detail, picto, navigationKey)
}
