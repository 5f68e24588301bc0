package unnamed

import io.reactivex.rxjava3.core.Single

class PfmSynchronizationEligibility(
    private val pfmSynchronizationRepository: PfmSynchronizationRepository,
    private val synthesisHelper: SynthesisHelper,
    private val configuration: AppConfiguration
) {
    /**
     * Feature flags are read once, when this method is called, not on subscription. The result is
     * true only if classic synthesis is not forced, advanced settings are on, and the
     * establishment refusal emits exactly false. Any error yields false.
     */
    fun isClassicSynthesisRequired(): Single<Boolean> =
        Single.zip(
            Single.just(
                configuration.hasFeature(FeatureFlag.FORCE_CLASSIC_SYNTHESIS)
            ),
            Single.just(
                configuration.hasFeature(FeatureFlag.ADVANCED_SETTINGS)
            ),
            synthesisHelper.observeRefusedByEstablishment(),
            { forcedByFeatureFlag, advancedEnable, refusedByEstablishment ->
                !forcedByFeatureFlag && advancedEnable && refusedByEstablishment == false
            }
        )
            .onErrorReturn { false }

    fun observeSynchronizationStatus(): Single<PfmSynchronizationStatus> = when {
        // Checked before the SYNCHRO_PFM flag, so NOT_SYNCHRONIZED is returned even when that flag
        // is off.
        synthesisHelper.isNotSynchronized() -> Single.just(PfmSynchronizationStatus.NOT_SYNCHRONIZED)
        isSynchroPfmEnabled() -> pfmSynchronizationRepository
            .getSynchronization()
            .onErrorReturn {
                // A repository failure reads as INELIGIBLE rather than reaching subscribers as an
                // error.
                PfmSynchronizationStatus.INELIGIBLE
            }
        else -> Single.just(PfmSynchronizationStatus.INELIGIBLE)
    }

    /**
     * Unlike observeSynchronizationStatus, this has no NOT_SYNCHRONIZED shortcut and requests a
     * synchronization instead of reading one.
     */
    fun observeRemoteSynchronizationStatus(): Single<PfmSynchronizationStatus> = when {
        isSynchroPfmEnabled() -> pfmSynchronizationRepository
            .requestSynchronization()
            .onErrorReturn { PfmSynchronizationStatus.INELIGIBLE }
        else -> Single.just(PfmSynchronizationStatus.INELIGIBLE)
    }

    private fun isSynchroPfmEnabled(): Boolean = configuration.hasFeature(FeatureFlag.SYNCHRO_PFM)
}
