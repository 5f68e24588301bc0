package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The SecurPass in-band check as SecurPassStatusRepository uses it: whether the in-band algorithm
 * applies, the server band it fetches (given that flag), and a reset of its state.
 */
interface TokenSource {
    fun isInband(): Boolean
    fun fetchStatus(inband: Boolean): Single<ServerBand>
    fun reset()
}
