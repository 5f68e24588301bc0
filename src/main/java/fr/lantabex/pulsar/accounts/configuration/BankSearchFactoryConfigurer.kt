package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.search.SearchPresenter
import unnamed.ServiceCallback
import org.koin.core.definition.BeanDefinition

internal object BankSearchFactoryConfigurer : (BeanDefinition<SearchPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<SearchPresenter>) {
        // Also binds SearchPresenter as ServiceCallback, so requests for that type resolve here.
        factoryOf.secondaryTypes += ServiceCallback::class
    }
}
