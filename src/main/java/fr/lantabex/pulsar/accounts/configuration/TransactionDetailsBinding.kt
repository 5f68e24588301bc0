/*
 * Lets the TransactionDetailsPresenter definition also be resolved under TransactionDetailsView.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.transaction.details.TransactionDetailsPresenter
import unnamed.TransactionDetailsView
import org.koin.core.definition.BeanDefinition

object TransactionDetailsBinding {
    // Registers the definition under TransactionDetailsView as well
    fun addBindings(factoryOf: BeanDefinition<TransactionDetailsPresenter>) {
        // Appending with + keeps secondary types that were already set.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + TransactionDetailsView::class
    }
}
