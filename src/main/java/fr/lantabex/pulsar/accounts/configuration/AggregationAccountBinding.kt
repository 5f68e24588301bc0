package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.account.AccountConfigurationPresenter
import unnamed.CardSettingsView
import org.koin.core.definition.BeanDefinition

internal object AggregationAccountBinding {
    // Registers the definition under CardSettingsView as well
    fun addBindings(factoryOf: BeanDefinition<AccountConfigurationPresenter>) {
        // Secondary types set earlier survive because the new type is added to them, not assigned
        // alone.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + CardSettingsView::class
    }
}
