/*
 * Registers AccountSelectionContract as an extra bound type on the AccountSelectionPresenter
 * definition, so lookups by that contract resolve to the presenter.
 */
package fr.lantabex.pulsar.accounts.configuration

import unnamed.AccountSelectionContract
import unnamed.AccountSelectionPresenter
import org.koin.core.definition.BeanDefinition

internal object AccountSelectionFactoryConfigurer : (BeanDefinition<AccountSelectionPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<AccountSelectionPresenter>) {
        factoryOf.secondaryTypes += AccountSelectionContract::class
    }
}
