package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.search.SearchPresenter
import unnamed.BankSearchPresenterContract
import org.koin.core.definition.BeanDefinition

internal object BankSearchFactoryConfigurer : (BeanDefinition<SearchPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<SearchPresenter>) {
        // Also binds SearchPresenter as BankSearchPresenterContract, so requests for that type resolve here.
        factoryOf.secondaryTypes += BankSearchPresenterContract::class
    }
}
