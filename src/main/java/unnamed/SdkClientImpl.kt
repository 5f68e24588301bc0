/*
 * Forwards every AuthenticatorRegistry call either to the real SdkGateway or to the
 * SecurPassRepository mock, choosing per call by whether the device info provider reports a mock
 * device. Most Rx-returning calls wrap the delegate call in defer, so the backend choice and the
 * delegate call itself happen at subscription time rather than when the method is invoked.
 * renameAuthenticator and initServer, like the synchronous methods, choose the backend and call it
 * immediately. No state is kept here besides the injected dependencies.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import fr.lantabex.pulsar.securpass.data.sdk.SdkGateway
import java.security.Signature
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

internal class SdkClientImpl(
    private val securPassSDK: SdkGateway,
    private val securPassSDKMock: SecurPassRepository,
    private val context: Context,
    private val informationProvider: DeviceInfoProvider
) : AuthenticatorRegistry {

    /**
     * Re-evaluated on every access, so a change in the mock-device answer applies to the next call
     * without rebuilding this client.
     */
    private val currentSdk: AuthenticatorRegistry
        get() {
            return if (isMockEnabled()) {
                securPassSDKMock
            } else {
                securPassSDK
            }
        }

    private fun isMockEnabled(): Boolean {
        return informationProvider.isMockDevice()
    }

    /**
     * Not deferred: the backend is picked and the delegate invoked as soon as this runs, before
     * anyone subscribes.
     */
    override fun renameAuthenticator(friendlyName: String): Completable {
        return currentSdk.renameAuthenticator(friendlyName)
    }

    override fun activate(activationCode: String, activationLink: String): Single<SecurPassTransaction> {
        // defer postpones both the mock check and the delegate call until subscription, and each
        // resubscription picks the backend again.
        return Single.defer { currentSdk.activate(activationCode, activationLink) }
    }

    override fun confirmOtp(otp: String, transactionId: String, activationCode: String, activationLink: String): Completable {
        return Completable.defer { currentSdk.confirmOtp(otp, transactionId, activationCode, activationLink) }
    }

    override fun cancel(transactionId: String): Completable {
        return Completable.defer { currentSdk.cancel(transactionId) }
    }

    override fun verifyCode(code: String, transactionId: String): Completable {
        return Completable.defer { currentSdk.verifyCode(code, transactionId) }
    }

    /**
     * Like renameAuthenticator, the backend is picked at call time rather than at subscription.
     */
    override fun initServer(serverUrl: String): Completable {
        return currentSdk.initServer(serverUrl)
    }

    override fun retrieveKeyring(transactionId: String, remoteServerUrl: String): Single<SecurPassTransaction> {
        return Single.defer { currentSdk.retrieveKeyring(transactionId, remoteServerUrl) }
    }

    override fun restoreKeyring(keyringId: String, remoteServerUrl: String): Single<SecurPassTransaction> {
        return Single.defer { currentSdk.restoreKeyring(keyringId, remoteServerUrl) }
    }

    override fun abort(transactionId: String): Completable {
        return Completable.defer { currentSdk.abort(transactionId) }
    }

    override fun registerAuthenticatorFactor(
        transactionId: String,
        key: ByteArray,
        authenticatorFactorType: AuthenticationMethod,
        extraOptions: Bundle
    ): Completable {
        return Completable.defer { currentSdk.registerAuthenticatorFactor(transactionId, key, authenticatorFactorType, extraOptions) }
    }

    override fun listKeyrings(keyringId: String, remoteServerUrl: String): Single<List<SecurPassTransaction>> {
        return Single.defer { currentSdk.listKeyrings(keyringId, remoteServerUrl) }
    }

    override fun signTransaction(signature: Signature, transactionId: String): Completable {
        return Completable.defer { currentSdk.signTransaction(signature, transactionId) }
    }

    /**
     * Synchronous, so the backend is picked and queried on the calling thread.
     */
    override fun isTerminalRegistered(idTerminal: String): Boolean {
        return currentSdk.isTerminalRegistered(idTerminal)
    }

    override fun observeState(): Observable<SecurPassKeyring> {
        return Observable.defer { currentSdk.observeState() }
    }

    /**
     * Only the backend selected right now is reset, not both.
     */
    override fun reset() {
        return currentSdk.reset()
    }

    override fun observeErrors(): Observable<SecurPassKeyring> {
        return Observable.defer { currentSdk.observeErrors() }
    }

    override fun getTerminalId(): String {
        return currentSdk.getTerminalId()
    }
}
