/*
 * Adds ProductHistoryView as a secondary type of the TransactionHistoryPresenter definition, so a
 * lookup of ProductHistoryView is served by that definition alongside its primary type.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionHistoryPresenter
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.ProductHistoryView
import org.koin.core.definition.BeanDefinition

internal object AugmentedHistoryFactoryConfigurer : (BeanDefinition<TransactionHistoryPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<TransactionHistoryPresenter>) {
        factoryOf.secondaryTypes += ProductHistoryView::class
    }
}
