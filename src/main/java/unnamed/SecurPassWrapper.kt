package unnamed

import android.os.Build
import io.reactivex.rxjava3.core.Completable

class SecurPassWrapper(private val securPassSdk: AuthenticatorRegistry) {
    /** The name last registered; the device model until the user chooses one. */
    private var friendlyName: String = Build.MODEL.orEmpty()

    /**
     * The friendly name is passed to renameAuthenticator; no other registration call happens.
     */
    fun register(friendlyName: String): Completable {
        this.friendlyName = friendlyName
        return securPassSdk.renameAuthenticator(friendlyName)
    }
    fun getFriendlyName(): String = friendlyName
    fun getDeviceId(): String = securPassSdk.getTerminalId()
}
