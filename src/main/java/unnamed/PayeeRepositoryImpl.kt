/*
 * Serves payees by delegating to a TransferRepository. Update, delete and IBAN lookup pass
 * straight through. Loading keeps only displayable payees. searchPayees reloads that filtered list
 * on each call and filters it in memory with PayeeSearchFilter, which always reports that no
 * further pages exist.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class PayeeRepositoryImpl(private val transferRepository: TransferRepository) : PayeeRepository {

    override fun updatePayee(payeeToUpdate: Payee): Completable =
            transferRepository.updatePayee(payeeToUpdate)

    /**
     * Issues one update per payee through flatMapCompletable, so updates may run concurrently. The
     * result completes once all updates finish, or fails on the first error. An empty list
     * completes immediately.
     */
    fun updatePayeeBatch(payeeToUpdate: List<Payee>): Completable {
        return Observable.fromIterable(payeeToUpdate)
                .flatMapCompletable { transferRepository.updatePayee(it) }
    }

    override fun deletePayee(payeeIdToDelete: String): Completable {
        return transferRepository.deletePayee(payeeIdToDelete)
    }

    fun loadPayeeList(): Single<List<Payee>> =
            transferRepository.getPayees()
                    .map { payees -> payees.filter { payee -> isDisplayable(payee) } }

    override fun searchPayees(pageSize: Int, pageToLoad: Int, searchLabel: String?): Single<Pair<Boolean, List<Payee>>> =
            loadPayeeList().map(PayeeSearchFilter(searchLabel))

    override fun findPayeeByIban(iban: String): Single<Payee> {
        return transferRepository.getPayeeByIban(iban)
    }

    private class PayeeSearchFilter(private val searchLabel: String?) : Function<List<Payee>, Pair<Boolean, List<Payee>>> {

        override fun apply(payees: List<Payee>): Pair<Boolean, List<Payee>> {
            val hasMorePages = false
            // A null label keeps every payee, and so does an empty one, since contains("") is
            // true. Otherwise a payee is kept if any of name, bank, iban or id contains the label
            // ignoring case; e.g. "ab" matches a name "XAB".
            val filteredPayees = payees.filter { payee ->
                searchLabel?.let { label ->
                    listOf(payee.name, payee.bank, payee.iban, payee.id).any { it.contains(label, ignoreCase = true) }
                } ?: true
            }
            return hasMorePages to filteredPayees
        }
    }

    /**
     * Should a payee be displayed in the UI ?
     *
     * Displayed payees are external payees whose allowed transfer types are not single revolving.
     *
     * @return true if the payee should be displayed, false otherwise
     */
    private fun isDisplayable(payee: Payee): Boolean {
        return payee.isExternal && !TransferCategoryType.isSingleRevolving(payee.allowedTransferTypes)
    }
}
