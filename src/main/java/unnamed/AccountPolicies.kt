package unnamed

/**
 * The accounts display options that the synthesis provider reads as policies.
 */
object AccountPolicies {
    fun isOutstandingCardAmountDisplayed(configuration: AppConfiguration): Boolean =
        configuration.isOutstandingCardAmountDisplayed()
}
