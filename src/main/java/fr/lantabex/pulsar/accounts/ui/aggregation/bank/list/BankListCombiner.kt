package fr.lantabex.pulsar.accounts.ui.aggregation.bank.list

import unnamed.AggregationBank
import io.reactivex.rxjava3.functions.BiFunction

// Keeps the bank list; the second result is only awaited.
object BankListCombiner: BiFunction<List<AggregationBank>, String, List<AggregationBank>> {
    /**
     * u is discarded and t is returned as the same instance.
     */
    override fun apply(t: List<AggregationBank>, u: String): List<AggregationBank> {
        return t
    }
}
