/*
 * Declares the insurances-b2b module configuration: its title string, an empty feature map and a
 * navigation map from keys to activities.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.insurancesb2b.ui.main.InsurancesB2BMainActivity

object InsurancesB2BConfig {

    /**
     * Holds a single entry, so only INSURANCES_B2B_MAIN opens an activity in this module.
     */
    private val activityClasses: Map<NavigationKey, Class<out Activity>> =
        mapOf(
            NavigationKey.INSURANCES_B2B_MAIN to InsurancesB2BMainActivity::class.java
        )

    @JvmStatic
    val config = ModuleConfiguration(
        name = "insurances-b2b",
        title = StringResources.fromId(InsurancesB2BStrings.MODULE_TITLE),
        featureMap = emptyMap(),
        navigation = activityClasses
    )
}
