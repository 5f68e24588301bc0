/*
 * Matches a contact when the search text equals its name, its numbers joined by spaces, or those
 * numbers with spaces removed, ignoring case.
 */
package unnamed

/**
 * Search filter for [PhoneContact] items.
 */
class ItemSearchFilter : Searchable<PhoneContact> {

    class ItemComparator : Comparator<PhoneContact> {
        /**
         * Returns 0 for every pair, so all contacts compare equal.
         */
        override fun compare(a: PhoneContact, b: PhoneContact) = compareValues(null, null)
    }

    override fun matchesSearch(item: PhoneContact, searchInput: String) = arrayOf(
        item.name,
        item.phoneNumberList.joinToString(" "),
        item.phoneNumberList.joinToString(" ") { it.replace(" ", "") }
    ).any { it.equals(searchInput, true) }

    override fun getComparator() = ItemComparator()
}
