/*
 * Search rules for smart-withdrawal account models. An item matches when its name, number or user
 * name contains the input, ignoring case, and the comparator gives no ordering.
 */
package unnamed

import java.util.Comparator

class SearchFilter : Searchable<SmartWithdrawalAccountUiModel> {

    override fun matchesSearch(
        item: SmartWithdrawalAccountUiModel,
        searchInput: String
    ): Boolean {
        return listOf(
            item.accountName,
            item.accountNumber,
            item.userName
        ).any {
            // A null field counts as a non-match instead of throwing.
            it?.contains(searchInput, ignoreCase = true) == true
        }
    }

    override fun getComparator(): Comparator<SmartWithdrawalAccountUiModel> {
        return SearchResultComparator()
    }

    class SearchResultComparator : Comparator<SmartWithdrawalAccountUiModel> {
        /**
         * compareValues(null, null) is always 0, so every pair compares equal and a stable sort
         * keeps the incoming order.
         */
        override fun compare(o1: SmartWithdrawalAccountUiModel, o2: SmartWithdrawalAccountUiModel) =
            compareValues(null, null)
    }

}
