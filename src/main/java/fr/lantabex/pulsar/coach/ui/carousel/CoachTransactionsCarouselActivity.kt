/*
 * Supplies the base carousel screen with a page loader from Koin, built from its transaction id,
 * loaded and total counts, source and a configured pagination size.
 */
package fr.lantabex.pulsar.coach.ui.carousel

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.BaseTransactionCarouselActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AccountsParamKey
import unnamed.TransactionCarouselPageLoader
import unnamed.getIntParam

class CoachTransactionsCarouselActivity : BaseTransactionCarouselActivity() {

    /**
     * Koin runs this parameter lambda only when the first presenter read resolves the lazy, so the
     * values are read then, not at construction.
     */
    private val dependencies: Lazy<TransactionCarouselPageLoader> = inject {
        parametersOf(
            transactionId,
            alreadyLoadedCount,
            transactionTotalCount,
            carouselSource,
            configuration.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25)
        )
    }

    override val presenter: TransactionCarouselPageLoader
        get() = dependencies.value
}
