package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Payee access: update a payee, or find one by IBAN.
 */
interface PayeeRepository {

    fun updatePayee(payeeToUpdate: Payee) : Completable

    fun findPayeeByIban(iban: String): Single<Payee>
}
