/*
 * Applied to the LegalCapacityPresenter definition; it adds one secondary type with +=, leaving
 * any types already bound on that definition in place.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.legalcapacity.LegalCapacityPresenter
import unnamed.LegalCapacityPresenterContract
import org.koin.core.definition.BeanDefinition

internal object LegalCapacityFactoryConfigurer : (BeanDefinition<LegalCapacityPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<LegalCapacityPresenter>) {
        // Also binds LegalCapacityPresenter to LegalCapacityPresenterContract for lookups by that type.
        factoryOf.secondaryTypes += LegalCapacityPresenterContract::class
    }
}
