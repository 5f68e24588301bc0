/*
 * Makes the CardIncurPresenter definition resolvable as a SelectionView too.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.incur.CardIncurPresenter
import unnamed.SelectionView
import org.koin.core.definition.BeanDefinition

internal object IncurBinding {
    // Registers the definition under SelectionView as well
    fun addBindings(factoryOf: BeanDefinition<CardIncurPresenter>) {
        // Prior secondary types remain in the appended list.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + SelectionView::class
    }
}
