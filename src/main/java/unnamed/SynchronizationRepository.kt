package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Exposes methods to interact with PFM synch features
 */
class SynchronizationRepository(
    private val apiFacade: PfmSynchronizationRepository
) {
    /**
     * Returns the [SyncState] of the current user, or [SyncState.INELIGIBLE] when the user is not eligible.
     */
    fun getSynchronization(forceLoad: Boolean = false): Single<SyncState> =
        apiFacade.getSynchronization(forceLoad).map {
            when {
                // A missing eligibility indicator counts as ineligible. For eligible users, a
                // missing or unknown status code maps to NOT_SYNCHRONIZED.
                it.userPfmSynchronization.eligibilityIndicator.orFalse() -> {
                    it.userPfmSynchronization.statusType?.code.toSynchronizationStatus()
                }
                else -> SyncState.INELIGIBLE
            }
        }

    /**
     * Requests a PFM synchronization, then reloads the synchronization state.
     */
    fun requestSynchronization(): Single<SyncState> = apiFacade.postSynchronizationRequest()
        .flatMap { getSynchronization(true) }

    /**
     * "02" and "03" both give IN_PROGRESS. Every other value gives NOT_SYNCHRONIZED except "04".
     */
    private fun String?.toSynchronizationStatus() = when (this) {
        "01" -> SyncState.NOT_SYNCHRONIZED
        "02", "03" -> SyncState.IN_PROGRESS
        "04" -> SyncState.SYNCHRONIZED
        else -> SyncState.NOT_SYNCHRONIZED
    }
}
