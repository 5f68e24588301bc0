package unnamed

class SecurPassWrapper(private val securPassSdk: AuthenticatorRegistry) {
    /**
     * The friendly name is passed to renameAuthenticator; no other registration call happens.
     */
    fun register(friendlyName: String): lm1 = securPassSdk.renameAuthenticator(friendlyName)
    fun getDeviceId(): String = securPassSdk.getTerminalId()
}
