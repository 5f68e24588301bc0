/*
 * Applied to the BankConfigurationPresenter bean definition; appending with += keeps any secondary
 * types already listed and adds the contract next to them.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.bank.BankConfigurationPresenter
import unnamed.BankConfigurationPresenterContract
import org.koin.core.definition.BeanDefinition

internal object BankConfigurationFactoryConfigurer : (BeanDefinition<BankConfigurationPresenter>) -> Unit {
    /**
     * Runs on the already created definition, so changing it here alters how Koin resolves it.
     */
    override fun invoke(factoryOf: BeanDefinition<BankConfigurationPresenter>) {
        // Makes BankConfigurationPresenterContract requests resolve to the BankConfigurationPresenter from this
        // definition.
        factoryOf.secondaryTypes += BankConfigurationPresenterContract::class
    }
}
