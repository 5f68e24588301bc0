package unnamed

import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassNoTransactionFoundException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.security.Signature

/**
 * SecurPass transactions through the SDK: the pending ones of each stored keyring, the update
 * transaction of a keyring, and their validation (PIN or biometric signature) or cancellation.
 */
class SecurPassTransactionRepository(
    private val securPassSdk: AuthenticatorRegistry,
    private val securPassDao: KeyringService
) {

    /** Pending transactions of one stored keyring (url, keyring). */
    fun retrievePendingKeyring(keyPair: Pair<String, String>): Observable<SecurPassTransaction> =
        securPassSdk.listKeyrings(keyPair.keyring(), keyPair.url()).flattenAsObservable { it }

    /** Pending transactions of every stored keyring; only the given one when an id is passed. */
    fun getPendingTransactions(transactionId: String?): Observable<SecurPassTransaction> =
        securPassDao.generateKeyPair()
            .flatMap { retrievePendingKeyring(it) }
            .filter { transactionId == null || it.id == transactionId }

    fun retrieveTransaction2(transactionId: String): Single<SecurPassTransaction> =
        getPendingTransactions(transactionId)
            .firstElement()
            .switchIfEmpty(Single.error(SecurPassNoTransactionFoundException))

    /** The update transaction of a keyring, fetched from the server the keyring is stored for. */
    fun getUpdateTransaction(keyringId: String): Single<SecurPassTransaction> =
        securPassDao.fetchKeyPair(keyringId)
            .flatMap { securPassSdk.restoreKeyring(keyringId, it.url()) }

    fun cancelTransaction(transactionId: String): Completable = securPassSdk.abort(transactionId)

    fun validateWithPin(transactionId: String, pin: String): Completable =
        securPassSdk.verifyCode(pin, transactionId)

    fun validateWithSignature(transactionId: String, signature: Signature): Completable =
        securPassSdk.signTransaction(signature, transactionId)
}
