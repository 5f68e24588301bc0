package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * `TokenCache` tells whether SecurPass is enabled for the user.
 *
 * @constructor
 * @param pulsarConfiguration
 * @param securPassStateUseCase
 */
class TokenCache(
        private val pulsarConfiguration: AppConfiguration,
        private val securPassStateUseCase: SecurPassManager
) {

    fun isSecurPassEnabled(): Single<Boolean> {
        // When configuration says SecurPass is unavailable, this answers false without querying
        // the status.
        if (!pulsarConfiguration.isSecurpassEnabled()) {
            return Single.just(false)
        }
        return securPassStateUseCase.loadData().map(SecurPassEnabledMapper)
    }
}
