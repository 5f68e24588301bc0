package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The SecurPass in-band algorithm: the user is in-band when SecurPass is activated on this device
 * (the SDK holds this terminal) and one of the keyrings saved here belongs to the connected user;
 * otherwise the user validates out of band.
 */
class TokenSourceImpl internal constructor(
    private val securPassSdk: AuthenticatorRegistry,
    private val securPassDao: KeyringService,
    private val configuration: AppConfiguration,
    private val securPassStateRepository: ScreenContract
) : TokenSource {

    override fun isInband(): Boolean = securPassSdk.isTerminalRegistered(securPassSdk.getTerminalId())

    override fun fetchStatus(inband: Boolean): Single<ServerBand> =
        if (inband) {
            securPassDao.generateKeyPair()
                .flatMap { securPassDao.checkUserKey(it.keyring(), configuration.userParameters) }
                .any { it }
                .map { if (it) ServerBand.INBAND else ServerBand.OTHER }
        } else {
            Single.just(ServerBand.OTHER)
        }

    /**
     * The next status is read from the server again.
     */
    override fun reset() = securPassStateRepository.reset()
}
