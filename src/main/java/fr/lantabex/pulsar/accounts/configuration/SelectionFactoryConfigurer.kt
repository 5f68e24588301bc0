/*
 * Adds CustomTabsSelectionView as a secondary type on the CustomTabsAccountSelectionPresenter
 * definition, so lookups by that view type resolve through the presenter definition.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.customtabs.selection.CustomTabsAccountSelectionPresenter
import unnamed.CustomTabsSelectionView
import org.koin.core.definition.BeanDefinition

internal object SelectionFactoryConfigurer : (BeanDefinition<CustomTabsAccountSelectionPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<CustomTabsAccountSelectionPresenter>) {
        factoryOf.secondaryTypes += CustomTabsSelectionView::class
    }
}
