/*
 * Reads and cancels pending SecurPass transactions. Fetching is gated by a configuration flag:
 * when it is off the result is an empty list; when it is on, pending transactions are loaded,
 * those whose JSON description has type "in-band" are dropped, and errors are logged. Cancellation
 * looks up the key pair for a keyring, then calls loadTransaction for each pending transaction of
 * that key pair and logs it as cancelled once that completes.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class PendingTransactionManager(
        private val validationRepository: SecurPassTransactionRepository,
        private val objectMapper: JsonConverter,
        private val validationTransactionUseCase: SecurPassValidationViewModel,
        private val securPassDao: KeyringService,
        private val pulsarConfiguration: AppConfiguration
) {

    /**
     * Shared error sink passed to doOnError, so every fetch error is logged before it reaches the
     * subscriber.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.e(it)
        }
    }

    private fun retrievePendingTransactions(transactionId: String?): Single<List<SecurPassTransaction>> =
            validationRepository
                    .getPendingTransactions(transactionId)
                    .filter {
                        // Transactions without a description are kept. Otherwise the JSON is
                        // parsed, and only type "in-band" is excluded.
                        it.descriptionJson?.let { description ->
                            objectMapper.deserialize(description, TransactionDescription::class.java).type != "in-band"
                        } ?: true
                    }
                    .toList()
                    .doOnError(ErrorLogConsumer)

    fun retrieveAndCancelPendingTransactions(keyring: String): Completable =
            securPassDao
                    .fetchKeyPair(keyring)
                    .flatMapCompletable { keyPair ->
                        validationRepository
                                .retrievePendingKeyring(keyPair)
                                .flatMapCompletable { transaction ->
                                    validationTransactionUseCase.loadTransaction(transaction.id)
                                            .doOnComplete { logCancellation(transaction) }
                                            .onErrorResumeNext { e ->
                                                Timber.e("Error on transaction ${transaction.id} cancellation : ${e.message}".prefixSecurPassLog())
                                                // Completing here keeps one failed transaction from
                                                // aborting the cancellation of the others.
                                                Completable.complete()
                                            }
                                }
                    }

    /**
     * When the feature is off, an empty Observable collected to a list yields a Single of an empty
     * list, and the repository is never called.
     */
    fun fetchPendingTransactions(transactionId: String? = null): Single<List<SecurPassTransaction>> =
            if (pulsarConfiguration.isSecurpassEnabled())
                retrievePendingTransactions(transactionId)
            else
                Observable.empty<SecurPassTransaction>().toList()

    private fun logCancellation(transaction: SecurPassTransaction) {
        Timber.i("Transaction cancelled ${transaction.id}".prefixSecurPassLog())
    }
}
