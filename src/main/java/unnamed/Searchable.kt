/*
 * Declares how items of type T are ordered and matched against search input text.
 */
package unnamed

import java.util.Comparator

interface Searchable<T> {
    fun getComparator(): Comparator<T>

    fun matchesSearch(item: T, searchInput: String): Boolean
}
