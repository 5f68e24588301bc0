/*
 * Loads a card's limit settings and permanent profile, then decides what the view shows.
 * loadThresholds zips the fetches, adding a card list refresh when asked. applyLimits then either
 * caches the global payment and withdrawal figures and calls showDivider, or calls showUsage. The
 * cached fields are shared with onModifyClicked, so a modify click sends real values only after a
 * successful load.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.LimitSettings
import fr.lantabex.pulsar.cards.ui.model.card.PermanentProfile
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardFeature
import unnamed.ContractType2
import unnamed.DateManager
import unnamed.SchedulerProvider
import unnamed.ThresholdsView
import unnamed.TransactionKind
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single

class ThresholdsParentChildOfferPresenterImpl(
    scheduler: SchedulerProvider,
    private val thresholdsUseCase: CardThresholdsUseCase,
    private val manageUseCase: CardUseCase,
    private val dateManager: DateManager,
    private val pulsarConfig: AppConfiguration,
    private val cardId: String,
    private val isCompanionCard: Boolean

) : BasePresenter<ThresholdsView>(scheduler), ThresholdsParentChildOfferPresenter {

    /**
     * Written by applyLimits and read by onModifyClicked; they keep their initial values until a
     * load finds usage on both global limits.
     */
    private var globalPaymentLimit = 0
    private var globalWithdrawalLimit = 0
    private var permanentCode = ""
    private var hasDerogatoryThreshold = false

    override fun start() {
        updateTitle()
        super.start()
    }

    private fun updateTitle() {
        if (thresholdsUseCase.isThirdParty()) {
            view.showLimit(R.string.cards_threshold_title_third_party)
        } else {
            view.showLimit(R.string.cards_threshold_title)
        }
    }

    override fun loadThresholds(reloadCards: Boolean) {
        val observable = loadSettingsAndProfile(cardId, reloadCards)
        observable.subscribe({
            applyLimits(it.first, it.second)
        }, {
            Timber.e(it)
            view.showError(it)
        })
    }

    /**
     * Single.zip waits for every source and fails as soon as any source fails, so a failing limit
     * fetch or card refresh ends in showError.
     */
    private fun loadSettingsAndProfile(cardId: String, reloadCards: Boolean): Single<Pair<LimitSettings, PermanentProfile>> {
        return if (reloadCards) {
            Single.zip(
                loadLimitSettings(cardId),
                loadPermanentProfile(cardId),
                // the card refresh completes without a value, so it is turned into one to be zipped
                manageUseCase.loadCardsForList().toSingleDefault(true)
            ) { limitSettings, permanentProfile, _ -> limitSettings to permanentProfile }
        } else {
            Single.zip(
                loadLimitSettings(cardId),
                loadPermanentProfile(cardId)
            ) { limitSettings, permanentProfile -> limitSettings to permanentProfile }
        }
    }

    /**
     * The feature flag picks which of two use case calls supplies the LimitSettings.
     */
    private fun loadLimitSettings(cardId: String): Single<LimitSettings> {
        return if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE)) {
            thresholdsUseCase.fetchLimitSettings(cardId, true)
        } else {
            thresholdsUseCase.fetchCardLimits(cardId, true)
        }
    }

    /**
     * A profile error becomes an empty PermanentProfile, and without the feature no call is made,
     * so the profile never makes the zip fail.
     */
    private fun loadPermanentProfile(cardId: String): Single<PermanentProfile> {
        return if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE)) {
            thresholdsUseCase.fetchPermanentProfile(cardId, true)
                .onErrorReturn { PermanentProfile() }
        } else {
            Single.just(PermanentProfile())
        }
    }

    private fun applyLimits(
        limitSettings: LimitSettings,
        permanentProfile: PermanentProfile
    ) {
        // first throws if the list has no limit of the requested type.
        val globalPayment =
            limitSettings.limits.first { it.type == TransactionKind.GLOBAL_PAYMENT.code }
        val globalWithdrawal =
            limitSettings.limits.first { it.type == TransactionKind.GLOBAL_WITHDRAWAL.code }

        // Both global limits need usage. For example, payment usage present but withdrawal usage
        // null goes to showUsage and leaves the cached fields unchanged.
        if (globalPayment.usage != null && globalWithdrawal.usage != null) {
            globalPaymentLimit = globalPayment.amountLimit.value.toInt()
            globalWithdrawalLimit = globalWithdrawal.amountLimit.value.toInt()
            permanentCode = limitSettings.limitProfile.permanentCode
            hasDerogatoryThreshold = limitSettings.limitProfile.hasDerogatoryThreshold(dateManager)
            view.showDivider(
                isProfileEligible(permanentProfile),
                isParentChildProfile(limitSettings),
                cardId,
                isCompanionCard
            )
        } else {
            view.showUsage(true, cardId, isCompanionCard)
        }
    }

    /**
     * Decides whether showDivider shows the modify container: the user must be a legal
     * representative and the profile must be flagged eligible.
     */
    private fun isProfileEligible(permanentProfile: PermanentProfile): Boolean =
        thresholdsUseCase.isLegalRepresentative() && permanentProfile.eligibilityIndicator

    /**
     * Decides whether showDivider shows the info box, and all three checks must hold. A legal
     * representative below the attempts limit whose profile type is not parent-child still gets
     * false.
     */
    private fun isParentChildProfile(limitSettings: LimitSettings): Boolean =
        thresholdsUseCase.isAttemptsBelowLimit() && thresholdsUseCase.isLegalRepresentative() &&
                limitSettings.activeProfileTypeCode == ContractType2.PARENT_CHILD.code

    /**
     * Sends the values cached by the last applyLimits instead of loading them again.
     */
    override fun onModifyClicked() {
        view.showThresholds(
            permanentCode,
            globalPaymentLimit,
            globalWithdrawalLimit,
            hasDerogatoryThreshold,
            cardId,
            isCompanionCard
        )
    }
}
