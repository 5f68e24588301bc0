package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The SecurPass in-band algorithm: the user is in-band when one of the keyrings that SecurPass
 * saved on this device at its enrolment belongs to the connected user; otherwise the user validates
 * out of band.
 */
class TokenSourceImpl internal constructor(
    private val securPassDao: KeyringService,
    private val configuration: AppConfiguration,
    private val securPassStateRepository: ScreenContract
) : TokenSource {

    /** The keyrings saved here are read by [fetchStatus] (the SDK's terminal id is its friendly name, no static id). */
    override fun isInband(): Boolean = true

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
