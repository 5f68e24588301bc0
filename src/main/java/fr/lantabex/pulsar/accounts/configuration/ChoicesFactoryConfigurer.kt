/*
 * Configures the AggregationAccountsPresenter bean definition by appending one secondary type; the
 * += keeps bindings already present on the definition rather than replacing them.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.AggregationAccountsPresenter
import unnamed.AggregationAccountsPresenterContract
import org.koin.core.definition.BeanDefinition

internal object ChoicesFactoryConfigurer : (BeanDefinition<AggregationAccountsPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<AggregationAccountsPresenter>) {
        // Lets AggregationAccountsPresenter also be resolved when an AggregationAccountsPresenterContract is requested.
        factoryOf.secondaryTypes += AggregationAccountsPresenterContract::class
    }
}
