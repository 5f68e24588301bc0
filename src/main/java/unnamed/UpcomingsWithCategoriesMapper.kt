/*
 * Turns a page of upcomings and the category list into a total count and a list of transactions
 * whose categories are looked up.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.upcoming.UpcomingsMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.BiFunction
import java.time.format.DateTimeFormatter

object UpcomingsWithCategoriesMapper : BiFunction<UpcomingsMeniga, List<Category>, Pair<Int, List<UpcomingTransaction>>> {

    override fun apply(upcomings: UpcomingsMeniga, categories: List<Category>): Pair<Int, List<UpcomingTransaction>> {
         // A missing total count becomes 0.
         val totalCount = upcomings.meta.totalCount ?: 0

            // Maps each upcoming to one transaction. A null date stays null, and other dates are
            // parsed as ISO local date-time. The amount comes from fromDoubleOrNull, and the
            // category is looked up by id in the given list.
            val upcomingTransactions = upcomings.data.map {
                UpcomingTransaction(
                    id = it.id,
                    label = it.text,
                    amount = Amount.fromDoubleOrNull(it.amount, it.currencyCode),
                    date = it.date?.parseDate(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                    category = CategoryLookup.find(categories, it.categoryId)
                )
            }
            // The count comes from the meta block, not from the size of the mapped list.
            return Pair(totalCount, upcomingTransactions)
    }
}
