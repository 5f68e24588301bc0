/*
 * Fetches income debitings through the API resource and emits them as a Single of IncomeDebit
 * items, latest due date first. A nested mapper sorts the response items and wraps each one.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingsSearchByAccountBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingsSearchByAccountItemBapi
import io.reactivex.rxjava3.core.Single

class IncomeDebitsRepository(
    private val apiFacade: IncomeDebitingsResource
) : ReceiptOfferSource {

    override fun observeOffers(): Single<List<IncomeDebit>> =
        apiFacade.getAllIncomeDebitingsV2()
            .map { IncomeDebitMapper.toItems(it) }

    private object IncomeDebitMapper {
        fun toItems(directDebitList: IncomeDebitingsSearchByAccountBapi): List<IncomeDebit> =
            directDebitList.items!!
                .sortedWith(DueDateComparator)
                .map { IncomeDebit(it) }

        // Orders items by descending due date
        object DueDateComparator : Comparator<IncomeDebitingsSearchByAccountItemBapi> {
            /**
             * compareValues puts nulls first, so swapping the arguments sends items without a due
             * date to the end.
             */
            override fun compare(first: IncomeDebitingsSearchByAccountItemBapi, second: IncomeDebitingsSearchByAccountItemBapi): Int = compareValues(second.identity?.dueDate, first.identity?.dueDate)
        }
    }
}
