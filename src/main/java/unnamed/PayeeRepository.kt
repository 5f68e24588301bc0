package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Payee access: update, delete or search payees, or find one by IBAN.
 */
interface PayeeRepository {

    fun updatePayee(payeeToUpdate: Payee) : Completable

    fun findPayeeByIban(iban: String): Single<Payee>

    fun deletePayee(payeeIdToDelete: String): Completable

    fun searchPayees(pageSize: Int, pageToLoad: Int, searchLabel: String?): Single<Pair<Boolean, List<Payee>>>
}
