/*
 * Builds a Comparator from one or more selector functions, comparing two objects selector by
 * selector until one differs; a separate helper orders nullable comparables with null first.
 */
package unnamed

import java.util.Comparator

class SelectorComparator {
    companion object {
        private fun <T> compareBySelectors(
            t1: T,
            t2: T,
            selectors: Array<out (T) -> Comparable<*>>
        ): Int {
            // Selectors run in the given order and the first non-zero result wins, so with
            // selectors for last name then first name, first names are compared only when last
            // names match; if every selector ties, the result is 0.
            for (selector in selectors) {
                val result = compareNullableValues(selector(t1), selector(t2))
                if (result != 0) return result
            }
            return 0
        }

        private fun <T> compareWithSelectors(
            selectors: Array<out (T) -> Comparable<*>>,
            obj1: T,
            obj2: T
        ): Int {
            return compareBySelectors(obj1, obj2, selectors)
        }

        fun <T> comparing(vararg selectors: (T) -> Comparable<*>): Comparator<T> {
            // At least one selector is required; an empty call throws IllegalArgumentException
            // here, when the comparator is built, not when it compares.
            require(selectors.size > 0)
            return Comparator { obj1, obj2 ->
                compareWithSelectors(selectors, obj1, obj2)
            }
        }

        /**
         * Identical references, including two nulls, compare as 0, and a lone null sorts first, so
         * compareNullable(null, 5) is -1 and compareNullable(5, null) is 1.
         */
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }
    }
}
