/*
 * Adds CategorizationContentPresenter as a secondary type of the CategorizationContentPresenter2
 * definition, so lookups by either type reach the same definition.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.categorization.content.CategorizationContentPresenter
import fr.lantabex.pulsar.accounts.ui.categorization.content.CategorizationContentPresenter2
import org.koin.core.definition.BeanDefinition

object CategorizationContentBinding {
    // Registers the definition under CategorizationContentPresenter as well
    fun addBindings(factoryOf: BeanDefinition<CategorizationContentPresenter2>) {
        // Earlier secondary types stay in the list.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + CategorizationContentPresenter::class
    }
}
