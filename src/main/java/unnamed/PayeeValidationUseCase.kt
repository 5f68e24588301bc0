package unnamed

class PayeeValidationUseCase(transferRepository: TransferRepository) : PayeeSearchBase(transferRepository) {

    /**
     * The payee returned by the repository check is used, not the input.
     */
    override fun resolvePayee(payee: Payee): ok8<Payee> {
        return transferRepository.checkPayee(payee)
    }
}
