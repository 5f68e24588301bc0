/*
 * Serves three SecurPass status values, the inband band, the full enrolment status and the
 * re-enrolment transfer type, through throttled caches that the factory builds on the main
 * scheduler. Each cache wraps a Single obtained once, at construction, from the injected status
 * source, along with an error mapper and a message. The class exposes the same values again
 * through its own SecurPassStatusSource overrides.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

class SecurPassStatusRepository(
    schedulerProvider: SchedulerProvider,
    securPassStateProvider: SecurPassStatusSource,
    securPassCacheFactory: SafeStateFactory,
    private val oAuthManager: TokenStore,
    private val securPassIsInbandAlgorithm: TokenSource,
    throttleDurationInSecond: Long = 120L
) : SecurPassStatusSource {

    /**
     * throttleDurationInSecond, 120 by default, becomes the cacheTtl of all three caches.
     */
    private val inbandStatusCache: ThrottledCache<ServerBand> =
        securPassCacheFactory.createSafeState(
            scheduler = schedulerProvider.mainScheduler(),
            stateProvider = securPassStateProvider.getEnrolmentDetails(),
            errorValue = InbandErrorMapper,
            errorMessage = "SecurPass is Inband Error",
            cacheTtl = throttleDurationInSecond
        )

    private val fullStatusCache =
        securPassCacheFactory.createSafeState(
            scheduler = schedulerProvider.mainScheduler(),
            stateProvider = securPassStateProvider.getEnrolmentStatus(),
            errorValue = FullStatusErrorMapper,
            errorMessage = "SecurPass Full StatusError",
            cacheTtl = throttleDurationInSecond
        )

    private val reEnrolmentStatusCache =
        securPassCacheFactory.createSafeState(
            scheduler = schedulerProvider.mainScheduler(),
            stateProvider = securPassStateProvider.getPendingRequest(),
            errorValue = ReEnrolmentErrorMapper,
            errorMessage = "SecurPass ReEnrolment StatusError",
            cacheTtl = throttleDurationInSecond
        )

    /**
     * Uses the cache only when a valid token exists and the algorithm is not inband; with no valid
     * token, for example, the service is queried directly.
     */
    private fun fetchInbandStatusWithFallback(): Single<ServerBand> {
        return if (oAuthManager.hasValidToken() && !securPassIsInbandAlgorithm.isInband()) {
            inbandStatusCache.getState()
        } else {
            fetchInbandStatusFromService()
        }
    }

    /**
     * Resets only the three cache pipelines; resetInbandAlgorithm resets the algorithm separately.
     */
    fun clearCaches() {
        inbandStatusCache.resetPipeline()
        fullStatusCache.resetPipeline()
        reEnrolmentStatusCache.resetPipeline()
    }

    fun getReEnrolmentStatus(): Single<DeviceTransferType> =
        reEnrolmentStatusCache.getState()

    fun getFullStatus(): Single<SecurPassEnrolmentStatus> =
        fullStatusCache.getState()

    /**
     * Single.defer postpones the token and inband checks until subscription, so each subscriber
     * gets the branch that applies at that moment.
     */
    fun getInbandStatus(): Single<ServerBand> =
        Single.defer { fetchInbandStatusWithFallback() }

    /**
     * Bypasses every cache and passes the algorithm its own isInband result.
     */
    fun fetchInbandStatusFromService(): Single<ServerBand> =
        securPassIsInbandAlgorithm.fetchStatus(securPassIsInbandAlgorithm.isInband())

    override fun getEnrolmentStatus(): Single<SecurPassEnrolmentStatus> = getFullStatus()

    override fun getEnrolmentDetails(): Single<ServerBand> = getInbandStatus()

    override fun getPendingRequest(): Single<DeviceTransferType> = getReEnrolmentStatus()

    fun resetInbandAlgorithm() {
        securPassIsInbandAlgorithm.reset()
    }
}
