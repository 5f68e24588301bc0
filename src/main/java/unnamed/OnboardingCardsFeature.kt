/*
 * An onboarding step that emits the auto-promotion fragment provider when card autopromotion is
 * configured and not yet marked displayed, and otherwise completes at once. Afterwards the owner
 * can push a manage-cards event or complete the stream through the stored emitter.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class OnboardingCardsFeature(
    private val configuration: AppConfiguration,
    private val userDisplayFeaturesDao: FeatureDisplayStore
) : OnboardingFlowStep {
    override val id: String = "ONBOARDING_CARDS"

    /**
     * Each subscription to observeState replaces this emitter. completeIfActive and
     * emitManageCardsEvent must not run before the first subscription, or the lateinit access
     * throws.
     */
    private lateinit var emitter: ObservableEmitter<PrivateConstructorBase>

    override fun observeState(): Observable<PrivateConstructorBase> =
        Observable.create { emitter ->
            this.emitter = emitter
            shouldShowAutoPromotion()?.let { emitter.onNext(it) } ?: run { emitter.onComplete() }
        }

    private fun shouldShowAutoPromotion() =
        OnboardingFragmentProvider.takeIf {
            configuration.hasFeature(CardFeature.CARD_FEATURE_AUTOPROMOTION) &&
                !userDisplayFeaturesDao.isFeatureEnabled(CARD_ONBOARDING_DISPLAYED)
        }

    fun completeIfActive() {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    fun emitManageCardsEvent() {
        if (!emitter.isDisposed) {
            emitter.onNext(OnboardingComplete(NavigationKey.CARDS_MANAGE))
        }
    }

    companion object {
        private const val CARD_ONBOARDING_DISPLAYED = "CARD_ONBOARDING_DISPLAYED"
    }
}
