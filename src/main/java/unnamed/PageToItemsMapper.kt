/*
 * Drops the Int of a page pair and returns its transaction list.
 */
package unnamed

internal object PageToItemsMapper {
    fun toItems(it: Pair<Int, List<Transaction2>>) = it.second
}
