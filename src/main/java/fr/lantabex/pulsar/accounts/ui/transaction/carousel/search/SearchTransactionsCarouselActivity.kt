/*
 * Gives the shared carousel screen a TransactionCarouselLoader2 presenter, which Koin builds with
 * the same parameters as the account screen.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel.search

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.BaseTransactionCarouselActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AccountsParamKey
import unnamed.TransactionCarouselLoader2
import unnamed.getIntParam

class SearchTransactionsCarouselActivity : BaseTransactionCarouselActivity() {

    /**
     * The injection is lazy, so the parameter block is evaluated only when presenter is first
     * read, not when the activity is constructed.
     */
    private val presenterInstance: TransactionCarouselLoader2 by inject {
        parametersOf(
            transactionId,
            alreadyLoadedCount,
            transactionTotalCount,
            carouselSource,
            configuration.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25)
        )
    }

    override val presenter: TransactionCarouselLoader2
        get() = presenterInstance

}
