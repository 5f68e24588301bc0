/*
 * Works out from feature flags, the accounts synthesis provider and the repository which PFM
 * synchronization state to report, and whether the classic synthesis is required. Each public
 * method returns a Single. Errors inside those chains are turned into INELIGIBLE or false.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationBapi
import io.reactivex.rxjava3.core.Single

class PfmSynchronizationEligibility(
    private val pfmSynchronizationRepository: PfmSynchronizationRepository,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val configuration: AppConfiguration
) {
    /**
     * True only when the force flag is off, advanced settings is on and the refusal value is
     * exactly false; any other refusal value or any error gives false.
     */
    fun isClassicSynthesisRequired(): Single<Boolean> =
        Single.zip(
            Single.just(
                configuration.hasFeature(FeatureScreen.FORCE_CLASSIC_SYNTHESIS)
            ),
            Single.just(
                configuration.hasFeature(FeatureScreen.ADVANCED_SETTINGS)
            ),
            synthesisHelper.observeRefusedByEstablishment(),
            { forcedByFeatureFlag, advancedEnable, refusedByEstablishment ->
                !forcedByFeatureFlag && advancedEnable && refusedByEstablishment == false
            }
        )
            .onErrorReturn { false }

    /**
     * Checked in order: the local not-synchronized check wins before the feature flag is
     * consulted, and without SYNCHRO_PFM no repository call is made.
     */
    fun observeSynchronizationStatus(): Single<SyncState> = when {
        synthesisHelper.isNotSynchronized() -> Single.just(SyncState.NOT_SYNCHRONIZED)
        isSynchroPfmEnabled() -> pfmSynchronizationRepository
            .getSynchronization(false)
            .map { it.userPfmSynchronization.toSyncState() }
            .onErrorReturn {
                SyncState.INELIGIBLE
            }
        else -> Single.just(SyncState.INELIGIBLE)
    }

    /**
     * Unlike the read above, this posts a new request and maps the returned request
     * characteristics, and it skips the local not-synchronized check.
     */
    fun observeRemoteSynchronizationStatus(): Single<SyncState> = when {
        isSynchroPfmEnabled() -> pfmSynchronizationRepository
            .postSynchronizationRequest()
            .map { it.synchronizationRequest.characteristics.toSyncState() }
            .onErrorReturn { SyncState.INELIGIBLE }
        else -> Single.just(SyncState.INELIGIBLE)
    }

    private fun isSynchroPfmEnabled(): Boolean = configuration.hasFeature(FeatureScreen.SYNCHRO_PFM)

    /**
     * The server's synchronization record as a state: not eligible, done, requested (in progress)
     * or not started.
     */
    private fun PfmSynchronizationBapi.toSyncState(): SyncState = when {
        // Order matters: eligibility false gives INELIGIBLE even when synchronized, and a request
        // date without the synchronized flag gives IN_PROGRESS.
        eligibilityIndicator == false -> SyncState.INELIGIBLE
        synchronizationIndicator == true -> SyncState.SYNCHRONIZED
        synchronizationRequestDate != null -> SyncState.IN_PROGRESS
        else -> SyncState.NOT_SYNCHRONIZED
    }
}
