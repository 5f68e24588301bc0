package unnamed

import android.os.Bundle
import java.io.IOException
import java.security.Signature
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

interface AuthenticatorRegistry {
  fun activate(activationCode: String, activationLink: String): Single<SecurPassTransaction>

  /**
   * Cancel a transaction.
   */
  fun cancel(transactionId: String): Completable

  /**
   * Code comes first and transaction id second, the same order as in confirmOtp.
   */
  fun verifyCode(code: String, transactionId: String): Completable


  fun abort(transactionId: String): Completable

  fun restoreKeyring(transactionId: String, remoteServerUrl: String): Single<SecurPassTransaction>

  /**
   * Confirm the validity of the code thanks to an OTP.
   */
  fun confirmOtp(otp: String, transactionId: String, activationCode: String, activationLink: String): Completable

  /**
   * extraOptions defaults to a new empty Bundle for each call that omits it.
   */
  fun registerAuthenticatorFactor(
    transactionId: String,
    key: ByteArray,
    authenticatorFactorType: AuthenticationMethod,
    extraOptions: Bundle = Bundle(),
  ): Completable

  /**
   * Init the remote server
   */
  fun initServer(serverUrl: String): Completable

  /**
   * Fetch the keyring from the server.
   */
  fun retrieveKeyring(keyringId: String, remoteServerUrl: String): Single<SecurPassTransaction>

  /**
   * List the keyring from the server.
   */
  @Throws(IOException::class)
  fun listKeyrings(keyringId: String, remoteServerUrl: String): Single<List<SecurPassTransaction>>

  /**
   * Sign a transaction.
   */
  fun signTransaction(signature: Signature, transactionId: String): Completable

  /**
   * Both state and errors are observed as SecurPassKeyring values.
   */
  fun observeState(): Observable<SecurPassKeyring>

  fun observeErrors(): Observable<SecurPassKeyring>

  fun getTerminalId(): String

  /**
   * Returns its answer directly, unlike the operations above that return Single or Completable.
   */
  fun isTerminalRegistered(idTerminal: String): Boolean

  fun reset()

  fun renameAuthenticator(friendlyName: String): Completable

}
