/*
 * Lets the CategorizationModalPresenter definition also be resolved as a ProductPageView.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.categorization.modal.CategorizationModalPresenter
import unnamed.ProductPageView
import org.koin.core.definition.BeanDefinition

object CategorizationModalBinding {
    // Registers the definition under ProductPageView as well
    fun addBindings(factoryOf: BeanDefinition<CategorizationModalPresenter>) {
        // Appending keeps previously registered secondary types.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + ProductPageView::class
    }
}
