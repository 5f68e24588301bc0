package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.list.AggregationBankListPresenter
import unnamed.ActionView2
import org.koin.core.definition.BeanDefinition

object BankListBinding {
    // Registers the definition under ActionView2 as well
    fun addBindings(factoryOf: BeanDefinition<AggregationBankListPresenter>) {
        // Secondary types set earlier remain, because ActionView2 is added to them rather than
        // assigned.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + ActionView2::class
    }
}
