/*
 * Enumerates the three insurance simulations offered in the list, each with a label string, a
 * pictogram drawable and the navigation key opened on tap. fromFeature maps an active subscription
 * flag to its entry and returns null for every other flag, so callers can drop those flags with
 * mapNotNull.
 */
package fr.lantabex.pulsar.subscription.ui.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.subscription.R
import unnamed.NavigationKey
import unnamed.SubscriptionFlag

enum class SubscriptionInsurancesModel(
    @get:StringRes val label: Int,
    @get:DrawableRes val picto: Int,
    val navigationKey: NavigationKey
) {
    SimulationCar(R.string.subscription_insurances_car, R.drawable.picto_car, NavigationKey.SUBSCRIPTION_INSURANCE_CAR),
    SimulationMotorCycle(
        R.string.subscription_insurances_two_wheeler,
        R.drawable.picto_motorcycle,
        NavigationKey.SUBSCRIPTION_INSURANCE_MOTORCYCLE
    ),
    SimulationHouse(R.string.subscription_insurance_res, R.drawable.picto_house, NavigationKey.SUBSCRIPTION_INSURANCE_HOUSE);

    companion object {
        /**
         * For example, SIMULATION_MOTORCYCLE gives SimulationMotorCycle and any unlisted flag
         * gives null. The shown list follows the order of the active features, not the enum order.
         */
        fun fromFeature(feature: SubscriptionFlag): SubscriptionInsurancesModel? {
            return when (feature) {
                SubscriptionFlag.SIMULATION_CAR -> SimulationCar
                SubscriptionFlag.SIMULATION_MOTORCYCLE -> SimulationMotorCycle
                SubscriptionFlag.SIMULATION_HOUSE -> SimulationHouse
                else -> null
            }
        }
    }
}
