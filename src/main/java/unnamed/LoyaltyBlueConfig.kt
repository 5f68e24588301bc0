/*
 * Declares the loyaltyblue module configuration. It maps two navigation keys to their web view
 * activities and lists two program URL keys. The extension lets an AppConfiguration find it by
 * that name.
 */
package unnamed

import fr.lantabex.pulsar.loyaltyblue.ui.webview.PlaneteParainageWebViewActivity
import fr.lantabex.pulsar.loyaltyblue.ui.webview.VerypopWebViewActivity
import fr.lantabex.pulsar.sdkblue.ui.webview.BlueSJRWebViewActivity

val loyaltyBlueConfig = ModuleConfiguration(
    "loyaltyblue",
    stringResourceOf(LoyaltyBlueStringIds.moduleName),
    emptyMap(),
    mapOf<NavigationKey, Class<out BlueSJRWebViewActivity>>(
        NavigationKey.LOYALTY_PROGRAM_VERYPOP to VerypopWebViewActivity::class.java,
        NavigationKey.LOYALTY_PROGRAM_PLANETEPARAINAGE to PlaneteParainageWebViewActivity::class.java
    ),
    listOf(
        LoyaltyProgramUrlKey.VERYPOP_URL_KEY,
        LoyaltyProgramUrlKey.PLANETEPARAINAGE_URL_KEY
    )
)

/**
 * Uses first, so it throws NoSuchElementException when no module named loyaltyblue is registered.
 */
fun AppConfiguration.findLoyaltyBlueConfig(): ModuleConfiguration =
    moduleConfigurations.first { it.name == "loyaltyblue" }
