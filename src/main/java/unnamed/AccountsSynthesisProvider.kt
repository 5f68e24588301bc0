/*
 * Builds the accounts synthesis data from repository and configuration: it resolves and stores the
 * advanced banking preference, loads and filters accounts, and maps contract states and card
 * amounts to display values. getValidAccounts2, observeRefusedByEstablishment and
 * synchronizeSynthesis first run saveSynthesisPreference, so the session's accountConfiguration
 * and augmentedQuickBalanceConfiguration flags are written before their data is read. The
 * preference lookup is bounded by a three second timeout and falls back to true on failure. Which
 * accounts are shown depends on account status, the recently closed mortgage flag and the external
 * accounts setting.
 */
package unnamed

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature
import fr.lantabex.pulsar.sdk.domain.model.accounts.ContractType
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import kotlinx.coroutines.rx3.await
import java.util.concurrent.TimeUnit
import kotlin.Triple

class AccountsSynthesisProvider(
    private val configuration: AppConfiguration,
    private val synthesisRepository: ContractAccountsRepository,
    private val userSettingRepository: UserSettingRepository,
    private val userFunctionalPreferencesUseCase: UserPreferencesManager,
    private val promoUseCase: PromoFeatureUseCase,
    private val shouldShowRecentlyClosedMortgage: Boolean,
    private val loginUserManager: UserSessionManager
) {

    /**
     * Native ad promotions are requested only when the configuration enables them; otherwise an
     * empty list is emitted, so the zip in synchronizeSynthesis still receives a value.
     */
    private fun loadPromotions(): Single<List<PromoItem.Promo>> {
        return if (configuration.isNativeAdEnabled()) {
            promoUseCase.getPromos(
                PromoFeature.PromoFeatureNativeAd()
            )
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Gives false when classic synthesis is forced by feature, else the stored advanced banking
     * preference. A preference that errors or takes longer than TIMEOUT_OBSERVE_PREFERENCES_S
     * becomes true. The result is written into two session flags, and removeCurrentUserIfNeeded is
     * then called, only when the Single succeeds.
     */
    private fun saveSynthesisPreference(): Single<Boolean> {
        return isClassicSynthesisForcedSingle()
            .flatMap { forceClassic ->
                if (forceClassic) {
                    Single.just(false)
                } else {
                    userFunctionalPreferencesUseCase.observeAdvancedBanking()
                        .timeout(TIMEOUT_OBSERVE_PREFERENCES_S, TimeUnit.SECONDS)
                        .onErrorReturn { true }
                }
            }
            .doOnSuccess { advancedSynthesisPreference ->
                configuration.session().accountConfiguration.shouldLoadAdvancedBanking =
                    advancedSynthesisPreference
                configuration.session().augmentedQuickBalanceConfiguration.pfmIndicator =
                    advancedSynthesisPreference
                loginUserManager.removeCurrentUserIfNeeded()
            }
    }

    /**
     * View filters are read from user settings only when synthesis policies allow it; otherwise an
     * empty list is emitted.
     */
    private fun loadSynthesisSettings(): Single<List<SynthesisViewFilter>> {
        return if (SynthesisPolicies.isSynthesisEnabled(configuration)) {
            userSettingRepository.getSynthesisViewFilters()
        } else {
            Single.just(emptyList())
        }
    }

    private fun isForcedClassicSynthesis(): Boolean {
        return configuration.hasFeature(FeatureScreen.FORCE_CLASSIC_SYNTHESIS)
    }

    /**
     * fromCallable defers the feature check to subscription time rather than to when the Single is
     * built.
     */
    private fun isClassicSynthesisForcedSingle(): Single<Boolean> {
        return Single.fromCallable { isForcedClassicSynthesis() }
    }

    private fun isAccountDisplayable(account: Account): Boolean {
        // Example: a CREDIT_IMMOBILIER account in RECENTLY_CLOSED status is shown only when
        // shouldShowRecentlyClosedMortgage is true; any other RECENTLY_CLOSED account is hidden.
        val isDisplayableClosedAccount = account.subFamily.type == AccountSubFamilyType.CREDIT_IMMOBILIER
                && shouldShowRecentlyClosedMortgage
                && account.status == ChannelStatus.RECENTLY_CLOSED
        val isDisplayableAccount =
            account.status == ChannelStatus.ACTIVE || account.status == ChannelStatus.PENDING_CLOSURE
        return isDisplayableAccount || isDisplayableClosedAccount
    }

    /**
     * Single.zip subscribes to the three loads and the combined Triple is then dropped, so the
     * visible effect is the preference write; a failure in any one load fails the Completable.
     */
    fun synchronizeSynthesis(): Completable {
        return Single.zip(
            saveSynthesisPreference(),
            loadSynthesisSettings(),
            loadPromotions(),
            SynthesisZipper
        ).ignoreElement()
    }

    /**
     * The preference is stored before the repository call, and skipEnrich is passed on as
     * forceLoad.
     */
    fun getValidAccounts2(skipEnrich: Boolean): Single<List<Account>> {
        return saveSynthesisPreference().flatMap {
            filterInvalidAccounts(synthesisRepository.getAccounts2(forceLoad = skipEnrich))
        }
    }

    /**
     * Keeps displayable accounts, then drops aggregated ones unless external accounts are shown;
     * each kept account is copied with only its cards that are both deferred debit and active.
     * Example: three accounts, one closed and one aggregated while isShowExternalAccounts is
     * false, leave one.
     */
    private fun filterInvalidAccounts(accountsSingle: Single<List<Account>>): Single<List<Account>> =
        accountsSingle.map { accounts ->
            accounts
                .filter { isAccountDisplayable(it) }
                .mapNotNull { account ->
                    if (configuration.isShowExternalAccounts ||
                        !account.aggregated
                    ) {
                        account.copy(cards = account.cards.filter {
                            it.isDeferredDebit && it.isActive
                        })
                    } else {
                        null
                    }
                }
        }

    /**
     * Matches the id against the account id, the account pfmId or any kept card's pfmId, after
     * filtering; with no match, first throws NoSuchElementException and the Single fails. Unlike
     * getValidAccounts2, the preference is not saved first.
     */
    fun getAccountById(id: String) =
        filterInvalidAccounts(synthesisRepository.getAccounts2())
            .map { it.first { account -> account.id == id || account.pfmId == id || account.cards.any { card -> card.pfmId == id } } }

    fun getAccountByCardId(cardId: String) = synthesisRepository.getAccountByCardId(cardId)

    /**
     * Planned outages map to MAINTENANCE, unplanned outages and unknown errors to TECHNICAL_ISSUE,
     * and missing synchronization to ACTIVATE_ADVANCED only when both incitement features are on;
     * every other state gives null.
     */
    fun getUnavailabilityReason(): ErrorDialogType? {
        return when (synthesisRepository.contractType) {
            ContractType.PLANNED_UNAVAILABILITY -> ErrorDialogType.MAINTENANCE
            ContractType.UNPLANNED_UNAVAILABILITY,
            ContractType.UNKNOWN_ERROR -> ErrorDialogType.TECHNICAL_ISSUE
            ContractType.DESYNCHRONIZED,
            ContractType.NOT_SYNCHRONIZED -> {
                if (isAdvancedBankingIncitementEnabled()) ErrorDialogType.ACTIVATE_ADVANCED else null
            }
            else -> null
        }
    }

    /**
     * Credit card value:
     * between [currentBalance] value and the [nextBalance] value, this function prioritizes the latter to display in EERD:
     * except if we dont display the upcoming creditcard amount.
     **/
    fun buildCardBalance(card: PfmCard): ColoredAmount? {
        val areUpcomingCreditCardAmountDisplayed = AccountPolicies
            .isOutstandingCardAmountDisplayed(configuration)
        val currentBalance = card.currentIncur
        val nextBalance = card.nextIncur
        // Example: current 10 and next 25 give 25 when upcoming amounts are displayed and 35 when
        // they are not; with only one present that one is used, and with neither the method
        // returns null.
        val cardBalance = when {
            currentBalance != null && nextBalance != null && areUpcomingCreditCardAmountDisplayed -> nextBalance
            currentBalance != null && nextBalance != null && !areUpcomingCreditCardAmountDisplayed -> currentBalance + nextBalance
            currentBalance != null -> currentBalance
            nextBalance != null -> nextBalance
            else -> null
        }
        // The amount is paired with the theme attribute for secondary text colour, not with a
        // resolved colour value.
        return cardBalance?.let { ColoredAmount(it, android.R.attr.textColorSecondary) }
    }

    private fun isAdvancedBankingIncitementEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.SHOW_ADVANCED_BANKING_INCITEMENT
        ) &&
                configuration.hasFeature(FeatureScreen.ADVANCED_SETTINGS)
    }

    fun observeFunctionalPreference(): Observable<Boolean> {
        return userFunctionalPreferencesUseCase.observeDisplayEerd().toObservable()
    }

    fun disableDisplayEerdPreference(): Completable {
        return userFunctionalPreferencesUseCase.disableDisplayEerd()
    }

    /**
     * The augmented configuration always yields the fixed tag; otherwise the tag comes from the
     * current contract type.
     */
    fun getSynthesisTag(): String {
        return if (configuration.isAugmentedSynthesis) TAG_SYNTHESE_AVANCE_PARAMS else synthesisRepository.contractType.tagParam
    }

    /**
     * Only clears the repository cache.
     */
    fun saveUser() {
        synthesisRepository.clearCache()
    }

    fun isNotSynchronized(): Boolean =
        synthesisRepository.contractType == ContractType.NOT_SYNCHRONIZED

    /**
     * Suspends until the repository's Single for the account pfmId emits; an error from that
     * Single is rethrown to the caller.
     */
    suspend fun isRefusedByEstablishment(account: Account): Boolean =
        synthesisRepository.isProAccount2(account.pfmId).await()

    /**
     * The preference save runs before refused accounts are loaded, so its session writes precede
     * that read.
     */
    fun observeRefusedByEstablishment(): Single<Boolean> =
        saveSynthesisPreference().flatMap {
            synthesisRepository.getRefusedAccounts()
        }

    /**
     * Only bundles the three results into a Triple for Single.zip; the values are not inspected
     * here.
     */
    private object SynthesisZipper : Function3<Boolean, List<SynthesisViewFilter>, List<PromoItem.Promo>, Triple<Boolean, List<SynthesisViewFilter>, List<PromoItem.Promo>>> {
        override fun apply(
            isSynthesisEnable: Boolean,
            userSettings: List<SynthesisViewFilter>,
            promos: List<PromoItem.Promo>
        ) =
            Triple(isSynthesisEnable, userSettings, promos)
    }

    companion object {
        /**
         * Seconds allowed for the advanced banking preference before it falls back to true.
         */
        private const val TIMEOUT_OBSERVE_PREFERENCES_S = 3L
        private const val TAG_SYNTHESE_AVANCE_PARAMS = "version avancee"
    }
}
