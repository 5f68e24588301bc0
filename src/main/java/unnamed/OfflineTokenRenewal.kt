/*
 * Produces a Completable that asks for a long-lived refresh token only when offline access is
 * enabled and the stored offline refresh token will expire. Otherwise it completes at once.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.RefreshToken
import io.reactivex.rxjava3.core.Completable

class OfflineTokenRenewal(
    private val configuration: AppConfiguration,
    private val offlineAccessFeaturesManager: OfflineAccessFeaturesManager,
    private val offlineTokenProvider: AccessTokenProvider
) : CompletableProvider {

    override fun loadCompletable(): Completable {
        // The && short-circuits, so the token is not read when offline access is off.
        return if (offlineAccessFeaturesManager.isOfflineAccessEnabled() && getRefreshToken().willExpire()) {
            offlineTokenProvider.getLongLivedRefreshToken()
        } else {
            Completable.complete()
        }
    }

    private fun getRefreshToken(): RefreshToken {
        return configuration.session.offlineRefreshToken
    }
}
