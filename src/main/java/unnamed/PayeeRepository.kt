package unnamed

/**
 * Payee access: update a payee, or find one by IBAN.
 */
interface PayeeRepository {

    fun updatePayee(payeeToUpdate: Payee) : lm1

    fun findPayeeByIban(iban: String): ok8<Payee>
}
