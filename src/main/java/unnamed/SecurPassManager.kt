/*
 * Thin layer over a ScreenContract that loads account data as a Single, optionally resetting the
 * contract first, and forwards token and activation queries to it.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class SecurPassManager internal constructor(
    private val securPassRepository: ScreenContract
) {

    internal var forceCall: Boolean = false

    fun loadData(forceCall: Boolean = false): Single<AccountList> {
        // The parameter, not the forceCall property, decides this, and the reset runs before
        // uiState is read.
        if (forceCall) {
            Timber.i("Clear cache vs forced call".prefixSecurPassLog())
            securPassRepository.reset()
        }
        return securPassRepository.uiState
    }

    fun getSessionToken(): String = securPassRepository.getToolbarTitle()

    fun isActivated(): Boolean = securPassRepository.isActivated()
}
