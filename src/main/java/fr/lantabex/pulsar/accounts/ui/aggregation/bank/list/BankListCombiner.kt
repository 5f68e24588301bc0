package fr.lantabex.pulsar.accounts.ui.aggregation.bank.list

import unnamed.Bank2
import io.reactivex.rxjava3.functions.BiFunction

// Keeps the bank list; the second result is only awaited.
object BankListCombiner: BiFunction<List<Bank2>, String, List<Bank2>> {
    /**
     * u is discarded and t is returned as the same instance.
     */
    override fun apply(t: List<Bank2>, u: String): List<Bank2> {
        return t
    }
}
