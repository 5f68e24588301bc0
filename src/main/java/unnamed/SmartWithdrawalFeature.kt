/*
 * Configures the smartwithdrawal module: its only navigation route sends WITHDRAW_MAIN to
 * SmartWithdrawalHomeActivity, it has no feature entries, and its title comes from a string
 * resource.
 */
package unnamed

import fr.lantabex.pulsar.smartwithdrawal.ui.home.SmartWithdrawalHomeActivity

private val withdrawalRoutes: Map<NavigationKey, Class<SmartWithdrawalHomeActivity>> =
    mapOf(NavigationKey.WITHDRAW_MAIN to SmartWithdrawalHomeActivity::class.java)

val smartWithdrawalFeature = ModuleConfiguration(
    name = "smartwithdrawal",
    featureMap = emptyMap(),
    navigation = withdrawalRoutes,
    title = textResource(FeatureStrings.smart_withdrawal_title)
)
