/*
 * Maps two-digit eligibility codes, 00 through 04, to withdrawal eligibility states.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal

enum class SmartWithdrawalEligibilityStatus(val code: String) {
    SUBSCRIPTION_PSD("00"),
    SUBSCRIPTION_CGU("01"),
    ELIGIBLE("02"),
    NOT_ELIGIBLE("03"),
    NOT_ELIGIBLE_WITH_HISTORY("04"),
}
