package unnamed

import android.os.Bundle
import java.io.IOException
import java.security.Signature

interface AuthenticatorRegistry {
  fun activate(activationCode: String, activationLink: String): ok8<SecurPassTransaction>

  /**
   * Cancel a transaction.
   */
  fun cancel(transactionId: String): lm1

  /**
   * Code comes first and transaction id second, the same order as in confirmOtp.
   */
  fun verifyCode(code: String, transactionId: String): lm1


  fun abort(transactionId: String): lm1

  fun restoreKeyring(transactionId: String, remoteServerUrl: String): ok8<SecurPassTransaction>

  /**
   * Confirm the validity of the code thanks to an OTP.
   */
  fun confirmOtp(otp: String, transactionId: String, activationCode: String, activationLink: String): lm1

  /**
   * extraOptions defaults to a new empty Bundle for each call that omits it.
   */
  fun registerAuthenticatorFactor(
    transactionId: String,
    key: ByteArray,
    authenticatorFactorType: AuthenticationMethod,
    extraOptions: Bundle = Bundle(),
  ): lm1

  /**
   * Init the remote server
   */
  fun initServer(serverUrl: String): lm1

  /**
   * Fetch the keyring from the server.
   */
  fun retrieveKeyring(keyringId: String, remoteServerUrl: String): ok8<SecurPassTransaction>

  /**
   * List the keyring from the server.
   */
  @Throws(IOException::class)
  fun listKeyrings(keyringId: String, remoteServerUrl: String): ok8<List<SecurPassTransaction>>

  /**
   * Sign a transaction.
   */
  fun signTransaction(signature: Signature, transactionId: String): lm1

  /**
   * Both state and errors are observed as SecurPassKeyring values.
   */
  fun observeState(): vx5<SecurPassKeyring>

  fun observeErrors(): vx5<SecurPassKeyring>

  fun getTerminalId(): String

  /**
   * Returns its answer directly, unlike the operations above that return ok8 or lm1.
   */
  fun isTerminalRegistered(idTerminal: String): Boolean

  fun reset()

  fun renameAuthenticator(friendlyName: String): lm1

}
