/*
 * Rebuilds a cached TransactionsMeniga by copying the original with the rebuilt list. Only
 * TransactionMeniga items are kept, and items of any other type are dropped.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionsMeniga
import io.reactivex.rxjava3.functions.Function

internal class TransactionsListMapper(private val source: Iterable<*>) : Function<List<Any>, TransactionsMeniga> {
    override fun apply(list: List<Any>): TransactionsMeniga {
        return (source as TransactionsMeniga)
                .copy(list.filterIsInstance<TransactionMeniga>())
    }
}
