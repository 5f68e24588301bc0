/*
 * Configures the LocationPreferencePresenter bean definition by appending one secondary type; the
 * += adds to the existing bindings instead of replacing the list.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.location.LocationPreferencePresenter
import unnamed.LocationPreferencePresenterContract
import org.koin.core.definition.BeanDefinition

internal object LocationFactoryConfigurer : (BeanDefinition<LocationPreferencePresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<LocationPreferencePresenter>) {
        // Also binds LocationPreferencePresenter as LocationPreferencePresenterContract for lookups by that type.
        factoryOf.secondaryTypes += LocationPreferencePresenterContract::class
    }
}
