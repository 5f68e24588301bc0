/*
 * Appends StateSource2 to the secondary types of the LoanDetailsPresenter definition, so lookups
 * of StateSource2 resolve through it.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailsPresenter
import unnamed.StateSource2
import org.koin.core.definition.BeanDefinition

internal object LoanFactoryConfigurer : (BeanDefinition<LoanDetailsPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<LoanDetailsPresenter>) {
        factoryOf.secondaryTypes += StateSource2::class
    }
}
