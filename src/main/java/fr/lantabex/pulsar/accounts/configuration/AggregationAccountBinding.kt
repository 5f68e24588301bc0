/*
 * Adds CardSettingsView2 to the secondary types of the AccountConfigurationPresenter definition.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.account.AccountConfigurationPresenter
import unnamed.CardSettingsView2
import org.koin.core.definition.BeanDefinition

internal object AggregationAccountBinding {
    // Registers the definition under CardSettingsView2 as well
    fun addBindings(factoryOf: BeanDefinition<AccountConfigurationPresenter>) {
        // Appending with + keeps any secondary types already on the definition.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + CardSettingsView2::class
    }
}
