package unnamed

import android.content.Context
import android.os.Bundle
import fr.lantabex.pulsar.securpass.data.sdk.SdkGateway
import java.security.Signature

/**
 * Every call is forwarded to either the mock or the real backend, chosen per call by the device
 * info rather than once at construction.
 */
internal class SdkClientImpl(
    private val securPassSDK: SdkGateway,
    private val securPassSDKMock: SecurPassRepository,
    private val context: Context,
    private val informationProvider: DeviceInfoProvider
) : AuthenticatorRegistry {

    /**
     * This getter runs on every access, so a change in isMockDevice() takes effect on the next
     * read.
     */
    private val currentSdk: AuthenticatorRegistry
        get() {
            return if (isMockEnabled()) {
                securPassSDKMock
            } else {
                securPassSDK
            }
        }

    /**
     * Only the device info decides whether the mock is used; no other flag is checked.
     */
    private fun isMockEnabled(): Boolean {
        return informationProvider.isMockDevice()
    }

    /**
     * Not wrapped in a lambda, so the backend is picked immediately and its result is returned
     * unchanged.
     */
    override fun renameAuthenticator(friendlyName: String): lm1 {
        return currentSdk.renameAuthenticator(friendlyName)
    }

    override fun activate(activationCode: String, activationLink: String): ok8<SecurPassTransaction> {
        // currentSdk is read inside the lambda, so the backend is picked when that lambda runs,
        // not when activate is called.
        return ok8.f { currentSdk.activate(activationCode, activationLink) }
    }

    override fun confirmOtp(otp: String, transactionId: String, activationCode: String, activationLink: String): lm1 {
        return lm1.n { currentSdk.confirmOtp(otp, transactionId, activationCode, activationLink) }
    }

    override fun cancel(transactionId: String): lm1 {
        return lm1.n { currentSdk.cancel(transactionId) }
    }

    override fun verifyCode(code: String, transactionId: String): lm1 {
        return lm1.n { currentSdk.verifyCode(code, transactionId) }
    }

    override fun initServer(serverUrl: String): lm1 {
        return currentSdk.initServer(serverUrl)
    }

    override fun retrieveKeyring(transactionId: String, remoteServerUrl: String): ok8<SecurPassTransaction> {
        return ok8.f { currentSdk.retrieveKeyring(transactionId, remoteServerUrl) }
    }

    override fun restoreKeyring(keyringId: String, remoteServerUrl: String): ok8<SecurPassTransaction> {
        return ok8.f { currentSdk.restoreKeyring(keyringId, remoteServerUrl) }
    }

    override fun abort(transactionId: String): lm1 {
        return lm1.n { currentSdk.abort(transactionId) }
    }

    override fun registerAuthenticatorFactor(
        transactionId: String,
        key: ByteArray,
        authenticatorFactorType: AuthenticationMethod,
        extraOptions: Bundle
    ): lm1 {
        return lm1.n { currentSdk.registerAuthenticatorFactor(transactionId, key, authenticatorFactorType, extraOptions) }
    }

    override fun listKeyrings(keyringId: String, remoteServerUrl: String): ok8<List<SecurPassTransaction>> {
        return ok8.f { currentSdk.listKeyrings(keyringId, remoteServerUrl) }
    }

    override fun signTransaction(signature: Signature, transactionId: String): lm1 {
        return lm1.n { currentSdk.signTransaction(signature, transactionId) }
    }

    override fun isTerminalRegistered(idTerminal: String): Boolean {
        return currentSdk.isTerminalRegistered(idTerminal)
    }

    override fun observeState(): vx5<SecurPassKeyring> {
        // Same deferred lookup as the wrapped calls: the backend is picked when the lambda runs.
        return vx5.y { currentSdk.observeState() }
    }

    override fun reset() {
        return currentSdk.reset()
    }

    override fun observeErrors(): vx5<SecurPassKeyring> {
        return vx5.y { currentSdk.observeErrors() }
    }

    override fun getTerminalId(): String {
        return currentSdk.getTerminalId()
    }
}
