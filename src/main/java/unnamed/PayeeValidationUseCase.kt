package unnamed

import io.reactivex.rxjava3.core.Single

class PayeeValidationUseCase(transferRepository: TransferRepository) : PayeeSearchBase(transferRepository) {

    /**
     * The payee returned by the repository check is used, not the input.
     */
    override fun resolvePayee(payee: Payee): Single<Payee> {
        return getTransferRepository().addPayee(payee)
    }
}
