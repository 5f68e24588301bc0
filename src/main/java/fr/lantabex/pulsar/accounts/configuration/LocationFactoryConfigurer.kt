package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.location.LocationPreferencePresenter
import unnamed.BeanDefinition
import unnamed.DetailsEvent

internal object LocationFactoryConfigurer : (BeanDefinition<LocationPreferencePresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<LocationPreferencePresenter>) {
        // Also binds LocationPreferencePresenter as DetailsEvent for lookups by that type.
        factoryOf.secondaryTypes += DetailsEvent::class
    }
}
