/*
 * Rebuilds a cached HalResourceList by copying the original list with its items replaced by the
 * list passed to apply.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import io.reactivex.rxjava3.functions.Function

internal class HalListMapper(private val source: Iterable<*>) : Function<List<Any>, HalResourceList<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(list: List<Any>): HalResourceList<*> {
        return (source as HalResourceList<Any>).copy(items = list)
    }
}
