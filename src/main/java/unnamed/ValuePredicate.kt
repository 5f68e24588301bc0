/*
 * Single-method interface, so a lambda can stand in for it when testing any non-null value.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

fun interface ValuePredicate {

    fun test(value: Any) : Boolean
}
