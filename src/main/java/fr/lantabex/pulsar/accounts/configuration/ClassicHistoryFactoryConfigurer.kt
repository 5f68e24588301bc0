/*
 * Appends HistoryView to the secondary types of the TransactionHistoryPresenterImpl definition, so
 * a HistoryView lookup is served by that definition; existing secondary types stay.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.history.classic.TransactionHistoryPresenterImpl
import fr.lantabex.pulsar.accounts.ui.product.history.classic.HistoryView
import org.koin.core.definition.BeanDefinition

internal object ClassicHistoryFactoryConfigurer : (BeanDefinition<TransactionHistoryPresenterImpl>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<TransactionHistoryPresenterImpl>) {
        factoryOf.secondaryTypes += HistoryView::class
    }
}
