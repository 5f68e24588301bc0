/*
 * Adds CustomTabCreationView as a secondary type on the CustomTabsCreationPresenter definition, so
 * lookups by CustomTabCreationView are served by that presenter definition.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.customtabs.creation.CustomTabsCreationPresenter
import unnamed.CustomTabCreationView
import org.koin.core.definition.BeanDefinition

internal object CreationFactoryConfigurer : (BeanDefinition<CustomTabsCreationPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<CustomTabsCreationPresenter>) {
        factoryOf.secondaryTypes += CustomTabCreationView::class
    }
}
