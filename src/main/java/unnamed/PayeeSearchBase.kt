/*
 * Base for payee lookups that keeps the best IBAN detection state reported so far. It also gives
 * subclasses the repository, and each subclass supplies resolvePayee.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

abstract class PayeeSearchBase(private val transferRepository: TransferRepository) {

    private var ibanScore: IbanDetectionState = IbanDetectionState.IbanValid(IbanScore())

    abstract fun resolvePayee(payee: Payee): Single<Payee>

    fun getPayeeNames(): Single<List<String>> {
        return transferRepository.getAllowedCountryCodes()
    }

    fun updateIbanScore(newIbanScore: IbanDetectionState) {
        if (isBetterScore(newIbanScore)) {
            ibanScore = newIbanScore
        }
    }

    fun getIbanScore(): IbanDetectionState {
        return ibanScore
    }

    private fun isBetterScore(newIbanScore: IbanDetectionState): Boolean {
        // Replaces the state only on a strictly higher score, and never once the current score is
        // 100. With 60 stored, 80 replaces it; with 100 stored, it stays until resetIbanScore.
        return newIbanScore.iban.score > ibanScore.iban.score && ibanScore.iban.score != 100
    }

    fun resetIbanScore() {
        ibanScore = IbanDetectionState.IbanValid(IbanScore())
    }

    protected fun getTransferRepository(): TransferRepository = transferRepository
}
