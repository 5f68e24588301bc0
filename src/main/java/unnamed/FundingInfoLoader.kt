/*
 * Builds a stream of funding information that two feature flags gate. When only the base flag is
 * on, the user's capacities from UserRepository also gate it. Every stream returned begins with a
 * default FundingInfo, so observers can render before the repository answers. Besides loading, the
 * class tags promotion clicks and can clear the repository cache.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import unnamed.FeatureScreen.FUNDING_SYNTHESIS_PROMOTION
import unnamed.FeatureScreen.FUNDING_SYNTHESIS_PROMOTION_PRO

class FundingInfoLoader(private val configuration: AppConfiguration, private val fundingAllocationRepository: FundingInfoRepository, private val userBapiRepository: UserRepository, private val tagManager: AnalyticsTagger) {
    /**
     * Emits a default FundingInfo, then the repository's value once its Single succeeds. Concat
     * subscribes to the repository only after the default is sent.
     */
    private fun fundingInfoStream() = Observable.concat(Observable.just(FundingInfo()), fundingAllocationRepository.getFundingInfo().toObservable())

    fun loadFundingInfo(): Observable<FundingInfo> {
        // The flags are read when this method runs, not when the returned stream is subscribed.
        val isFundingSynthesisPromotion = configuration.hasFeature(FUNDING_SYNTHESIS_PROMOTION)
        val isFundingSynthesisPromotionPro = configuration.hasFeature(FUNDING_SYNTHESIS_PROMOTION_PRO)

        return when {
            isFundingSynthesisPromotion && isFundingSynthesisPromotionPro -> fundingInfoStream()
            isFundingSynthesisPromotion -> loadUserCapacities().flatMapObservable { isAuthorized ->
                when (isAuthorized) {
                    true -> fundingInfoStream()
                    false -> Observable.just(FundingInfo())
                }
            }
            else -> Observable.just(FundingInfo())
        }.startWithItem(FundingInfo())
    }

    private fun loadUserCapacities(): Single<Boolean> = userBapiRepository.loadCapacities().map { it.isIndividualEnterprise() || it.isIndividualEnterpriseInDoubleSubscription() }

    /**
     * Tracks a click on the funding promotion of the synthesis.
     */
    fun tagPromotionClick() {
        tagManager.tag("comptes_application_Clickevent_synthesemescomptes_promotionfinancement")
    }

    fun reset() {
        fundingAllocationRepository.clearCache()
    }
}
