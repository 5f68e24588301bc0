package unnamed

import io.reactivex.rxjava3.core.Completable

class SecurPassWrapper(private val securPassSdk: AuthenticatorRegistry) {
    /**
     * The friendly name is passed to renameAuthenticator; no other registration call happens.
     */
    fun register(friendlyName: String): Completable = securPassSdk.renameAuthenticator(friendlyName)

    /** The name last registered, as the SDK keeps it for this terminal (its brand and device until one is chosen). */
    fun getFriendlyName(): String = getDeviceId()
    fun getDeviceId(): String = securPassSdk.getTerminalId()
}
