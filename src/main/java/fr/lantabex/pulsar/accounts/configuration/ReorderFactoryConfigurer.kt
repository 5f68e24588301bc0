/*
 * Binds ProgressView3 as a secondary type of the CustomTabsReorderPresenter definition, so lookups
 * of ProgressView3 resolve through that definition.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.customtabs.reorder.CustomTabsReorderPresenter
import unnamed.ProgressView3
import org.koin.core.definition.BeanDefinition

internal object ReorderFactoryConfigurer : (BeanDefinition<CustomTabsReorderPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<CustomTabsReorderPresenter>) {
        factoryOf.secondaryTypes += ProgressView3::class
    }
}
