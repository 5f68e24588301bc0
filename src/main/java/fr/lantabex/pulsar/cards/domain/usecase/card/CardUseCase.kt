/*
 * Keeps the card-management screens in step with the backend. Cards load through CardService into
 * a CardManager that holds the full list, the filtered list and the selected card, and most
 * queries here read that selected card. Results reach the UI through three subjects: stateSubject
 * for screen states, cardActionSubject for the START, SUCCEEDED, FAILED and CANCELED steps of each
 * toggle, and actionSubject for navigation. loadCards has to run before the selection, query and
 * toggle methods, because they all read cardDataProvider.selected. Each toggle first sends the
 * change. It then re-reads the card through refreshCardAfterUpdate, which falls back to a locally
 * built copy if that read fails, and then emits the success state.
 */
package fr.lantabex.pulsar.cards.domain.usecase.card

import fr.lantabex.pulsar.cards.ui.manage.CardLockingState
import fr.lantabex.pulsar.cards.ui.manage.CardManageNavigation
import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import timber.log.Timber
import unnamed.AbroadPaymentEntity
import unnamed.ActivationState
import unnamed.AppConfiguration
import unnamed.BlockingSettingEntity
import unnamed.CardApi
import unnamed.TagCategory
import unnamed.CardDetailsModel
import unnamed.CardEntity3
import unnamed.CardFeature
import unnamed.CardFraudCenterInformation
import unnamed.CardManager
import unnamed.CardService
import unnamed.CashWithdrawBlocking
import unnamed.DateManager
import unnamed.WalletProvider
import unnamed.MajorityStatus
import unnamed.MobPayRepository
import unnamed.PartyType
import unnamed.VisaPromoBenefits
import unnamed.PromoBenefitsStore
import unnamed.R
import unnamed.Region
import unnamed.SecurPassStatusRepository
import unnamed.TaskState
import unnamed.Idle
import unnamed.UserRepository
import unnamed.findCardsModule
import unnamed.getUrl
import unnamed.hasFeature

/**
 * Loads the user's cards and runs the card management actions
 * (card lock, remote payment, abroad payment and cash withdrawal).
 */
class CardUseCase(
    private val isThirdPartCardAuthorizedForSecretPin: Boolean,
    private val cardRepository: CardService,
    private val mobPayRepository: MobPayRepository,
    private val userBapiRepository: UserRepository,
    private val configuration: AppConfiguration,
    private val cardDataProvider: CardManager,
    private val cardVisaPromoBenefitsProvider: PromoBenefitsStore,
    private val fraudAlertRepository: CardApi,
    private val securPassRepository: SecurPassStatusRepository,
    private val dateManager: DateManager
) {

    companion object {}

    /**
     * True from the call to loadCards until its stream terminates or is disposed, when doFinally
     * clears it. isLoading, isCardListLoading and isCardToggleBlocked read it.
     */
    private var loading: Boolean = false
    /**
     * loadInfo sets this to true when it starts a fraud-center or SecurPass load, and that load
     * resets it to false on success or failure. While it is true, selectFirstCard emits Loading
     * instead of ProductSelected.
     */
    private var infoLoaded: Boolean = false

    /**
     * Holds the first fraud-center entry whose bankCode equals the configured bank's code. It is
     * null when no entry matches or when loadFraudCenterInfo has not succeeded.
     */
    private var fraudCenterInfo: CardFraudCenterInformation? = null
    /**
     * Holds the last isUserEnrolledLocally value from SecurPass. It stays false until a status
     * load succeeds, and a failed load leaves it unchanged.
     */
    private var securPassEnrolled: Boolean = false

    /**
     * BehaviorSubjects replay their latest value, so a late subscriber still gets the last
     * locking or screen state; a navigation goes only to the screens open when it is asked.
     */
    private val actionSubject: PublishSubject<CardManageNavigation> = PublishSubject.create()
    private val cardActionSubject: BehaviorSubject<CardLockingState> = BehaviorSubject.create()
    /**
     * loadCards pushes Loading into this subject when loadCards is called, before any subscription
     * to the Completable it returns.
     */
    private val stateSubject: BehaviorSubject<CardManageState> = BehaviorSubject.create()

    /**
     * Reads the full SecurPass status, keeps only the local enrolment flag and asks the screen to
     * refresh. The status value is dropped, so the caller sees only completion or the error.
     */
    private fun checkSecurePassStatus(): Completable {
        return securPassRepository.getFullStatus()
            .doOnSuccess { securPassStatus ->
                securPassEnrolled = securPassStatus.isUserEnrolledLocally
                infoLoaded = false
                // Refresh goes out after infoLoaded is cleared, so any listener that reacts to
                // Refresh already sees the flag as false.
                getStateSubject().onNext(CardManageState.Refresh)
            }
            .doOnError {
                // The flag is cleared on failure too, so selectFirstCard stops emitting Loading
                // after a failed load. The error still reaches the subscriber.
                infoLoaded = false
            }
            .ignoreElement()
    }

    private fun loadFraudCenterInfo(): Completable {
        // Both requests run together. A SecurPass failure is replaced by
        // SecurPassEnrolmentStatus.onError, so only a failure of the fraud-center list fails the
        // zip.
        return Single.zip(
            fraudAlertRepository.getCardsList(),
            securPassRepository.getFullStatus().onErrorReturn { SecurPassEnrolmentStatus.onError },
            BiFunction { values, status -> values to status }
        ).doOnSuccess { (listInfoFraudCenter, status) ->
            fraudCenterInfo = listInfoFraudCenter.firstOrNull { it.bankCode == configuration.bank.bankCode }

            securPassEnrolled = status.isUserEnrolledLocally

            infoLoaded = false
            getStateSubject().onNext(CardManageState.Refresh)
        }
            .doOnError {
                infoLoaded = false
            }
            .ignoreElement()
    }

    /**
     * Shortens the civility at the start of each entry. For example, an entry starting with
     * "MADAME" comes back starting with "Mme", and one starting with "Monsieur" comes back
     * starting with "M.".
     */
    private fun formatRelatedPersons(relatedPersons: List<String>): List<String> {
        val formatted = mutableListOf<String>()
        for (value in relatedPersons) {
            // Splitting on single spaces keeps the rest of the entry intact when it is joined
            // back. An empty string still yields one empty element, so index 0 always exists.
            val formattedPerson = value.split(" ")
                .toMutableList()
            // Only the first word is rewritten. The replacements match substrings regardless of
            // case, so "MADAME," becomes "Mme,". Words later in the entry are never touched.
            formattedPerson[0] = formattedPerson[0]
                .replace("monsieur", "M.", ignoreCase = true)
                .replace("madame", "Mme", ignoreCase = true)
                .replace("mademoiselle", "Mlle", ignoreCase = true)
            formatted.add(formattedPerson.joinToString(" "))
        }
        return formatted
    }

    /**
     * Builds the follow-up loads that run after the card list is stored. There is one
     * blocking-setting load per card from filterByStatus. When mobile payment is enabled, there is
     * also one digital-status load per card from refreshCardStatuses and a single eligibility load
     * covering all of those ids. Each inner load replaces a failed request with a fallback value,
     * so a failed call does not fail the merge.
     */
    private fun loadCardServices(): CompletableSource {
        val digitalCards = cardDataProvider.refreshCardStatuses()
        val cardsForMobPay = cardDataProvider.filterByStatus()
        // When neither list holds a card there is nothing to fetch, so this completes at once.
        return if (cardsForMobPay.isEmpty() && digitalCards.isEmpty()) {
            Completable.complete()
        } else {
            val services = mutableListOf<Completable>()
            if (cardsForMobPay.isNotEmpty()) {
                val blockingSettings = cardsForMobPay.map { loadCardBlockingSetting(it.cardId) }
                services.addAll(blockingSettings)
            }
            if (configuration.hasFeature(CardFeature.CARD_FEATURE_MOBILEPAYMENT) && digitalCards.isNotEmpty()) {
                services.addAll(digitalCards.map { loadMobPayDigitalStatus(it.cardId) })
                services.addAll(listOf(loadMobPayElements(digitalCards.map { it.cardId })))
            }
            // merge subscribes to all the loads together and completes once every one of them has
            // completed.
            Completable.merge(services)
        }
    }

    /**
     * Emits the cancellation of the blocking action matching [function]
     */
    fun cancelBlockingAction(function: UserFunctionServiceCode) {
        // Only the three blocking functions have a cancel state. Any other code emits nothing.
        when (function) {
            UserFunctionServiceCode.LOCKING -> cardActionSubject.onNext(
                CardLockingState.Locking(
                    TaskState.CANCELED
                )
            )
            UserFunctionServiceCode.ECOMBLOCKING -> cardActionSubject.onNext(
                CardLockingState.RemotePayment(TaskState.CANCELED)
            )
            UserFunctionServiceCode.GEOBLOCKING -> cardActionSubject.onNext(
                CardLockingState.AbroadPayment(TaskState.CANCELED)
            )
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Counts cards whose abroad zones are all blocked
     */
    fun countAbroadBlockedCards(): Int {
        // A card counts when every non-France zone is blocked. A card with no zone list counts as
        // not blocked. A list holding only France counts as blocked, because all on an empty
        // filtered list is true.
        return cardDataProvider.filtered
            .count { card ->
                card.abroadPayments
                    ?.filter { it.geoAreaCode != Region.FRANCE.code }
                    ?.all { it.blocked }
                    ?: false
            }
    }

    /**
     * Fetches the card's blocking settings and stores them on the matching card in the full list.
     * If no card has that id, the result is dropped.
     */
    fun loadCardBlockingSetting(cardId: String): Completable {
        return cardRepository.getBlockingSetting(cardId)
            .doOnSuccess { blockingSetting ->
                cardDataProvider.cards.firstOrNull { it.cardId == cardId }?.blockingSetting = blockingSetting
            }
            .onErrorReturn {
                // A failure is logged and turned into an all-false setting. Because doOnSuccess
                // sits upstream, this fallback is never stored, and the card keeps its previous
                // blockingSetting.
                Timber.e(it)
                BlockingSettingEntity(false, false, false, emptyList())
            }
            .ignoreElement()
    }

    /**
     * Applies the same rule as countAbroadBlockedCards, to the selected card only. A null zone
     * list gives UNKNOWN, all non-France zones blocked gives BLOCKED, and any open non-France zone
     * gives ACTIVATED.
     */
    fun getAbroadPaymentStatus(): ActivationState {
        val abroadPayments = cardDataProvider.selected.abroadPayments
            ?: return ActivationState.UNKNOWN

        return if (abroadPayments.filter { it.geoAreaCode != Region.FRANCE.code }.all { it.blocked }) {
            ActivationState.BLOCKED
        } else {
            ActivationState.ACTIVATED
        }
    }

    /**
     * Enables subscription to CardLockingState
     */
    fun getCardActionSubject(): BehaviorSubject<CardLockingState> {
        return cardActionSubject
    }

    /**
     * Loads all cards and the associated Visa promo benefits
     */
    fun loadCards(cardId: String? = null): Completable {
        // Both this state and the loading flag are set when loadCards is called, not when it is
        // subscribed. Only doFinally clears the flag.
        stateSubject.onNext(CardManageState.Loading)

        loading = true

        // Cards and promo benefits are fetched in parallel. loadVisaBenefits replaces its own
        // errors with an empty list, so only a card-list failure fails the zip.
        return Single.zip(
            cardRepository.getAllCards(),
            loadVisaBenefits(),
            BiFunction { cards, benefits -> cards to benefits }
        )
            .doOnSuccess { (cards, visaPromoBenefits) ->
                cardVisaPromoBenefitsProvider.benefits = visaPromoBenefits
                // Benefits are stored before the cards are handled, so hasVisaPromoBenefits
                // already sees them when updateCardSelection emits CardsLoaded.
                handleLoadedCards(cards, cardId)
            }
            .flatMapCompletable { loadCardServices() }
            .doFinally {
                // doFinally runs on completion, error or dispose. The flag is therefore always
                // reset, and the filtered list is rebuilt from whatever cards were stored.
                loading = false
                cardDataProvider.refreshFilteredCards()
            }
    }

    /**
     * Only use this function to get card that has already been loaded
     */
    fun findCardById(cardId: String?): Card? {
        // Reads only the cached full list. A null id never matches, so it returns null without any
        // network call.
        return cardDataProvider.cards.firstOrNull { cardId != null && it.cardId == cardId }?.toCardUi()
    }

    /**
     * Call this method to be sure cards list status is up-to-date
     */
    fun loadCardsForList(): Completable {
        // Replaces the cached full list with the backend result. It does not change the selection
        // or emit any screen state.
        return cardRepository.getAllCards()
            .doOnSuccess { cardsResult ->
                if (cardsResult.isEmpty()) {
                    cardDataProvider.cards = mutableListOf()
                } else {
                    cardDataProvider.cards = cardsResult.toMutableList()
                }
            }
            .flatMapCompletable {
                // An empty result is stored as an empty list but is reported to the subscriber as
                // an error.
                if (it.isEmpty()) Completable.error(Throwable("empty card list")) else Completable.complete()
            }
            .doFinally { cardDataProvider.refreshFilteredCards() }
    }

    /**
     * Returns the ids of the filtered cards, in the filtered order.
     */
    fun getCardIds(): List<String> {
        return cardDataProvider.filtered.map { it.cardId }
    }

    /**
     * Starts at most one extra load. If any cached card is IN_ALERT or LIMITED, it loads
     * fraud-center info. Otherwise, if a digital-card action is open, it loads the SecurPass
     * status. Otherwise it loads nothing. infoLoaded is set at call time and cleared by the chosen
     * load when it ends.
     */
    fun loadInfo(): Completable {
        return if (hasAlertOrLimitedCard()) {
            infoLoaded = true
            loadFraudCenterInfo()
        } else if (hasDigitalCardAction()) {
            infoLoaded = true
            checkSecurePassStatus()
        } else {
            infoLoaded = false
            Completable.complete()
        }
    }

    /**
     * Holders with either authorized-representative profile get an empty list without any call.
     * Every other holder triggers a user load, then getCardIdsForUser for that user, whose strings
     * are shortened by formatRelatedPersons.
     */
    fun getRelatedPersonList(): Single<List<String>> {
        val partyTypeCode = cardDataProvider.selected.cardUserHolder.userProfileCode
        return if (partyTypeCode == PartyType.PRO_AUTHORIZED_REPRESENTATIVE.code ||
            partyTypeCode == PartyType.PART_AUTHORIZED_REPRESENTATIVE.code
        ) {
            Single.just(listOf())
        } else {
            userBapiRepository
                .loadUserInfo()
                .flatMap { user ->
                    cardRepository
                        .getCardIdsForUser(user)
                        .map { formatRelatedPersons(it) }
                }
        }
    }

    /**
     * Count cards with remote payment blocked
     */
    fun countRemotelyBlockedCards(): Int {
        // Counts filtered cards whose remotePayment is a CashWithdrawBlocking with
        // cashWithdrawActive set. Idle cards count as not blocked.
        return cardDataProvider.filtered.count {
            (it.remotePayment as? CashWithdrawBlocking)?.cashWithdrawActive ?: false
        }
    }

    fun getRemotePaymentStatus(): ActivationState {
        // Idle maps to UNKNOWN, and toggleRemotePayment throws on UNKNOWN rather than sending a
        // request.
        return when (val state = cardDataProvider.selected.remotePayment) {
            Idle -> ActivationState.UNKNOWN
            is CashWithdrawBlocking -> if (state.cashWithdrawActive) {
                ActivationState.BLOCKED
            } else {
                ActivationState.ACTIVATED
            }
        }
    }

    /**
     * Navigation is emitted only when selectPosition accepts the position. The product label is
     * read after the selection has changed.
     */
    fun notifyCardUpdated(position: Int) {
        if (cardDataProvider.selectPosition(position)) {
            actionSubject.onNext(CardManageNavigation.ProductDetails(cardDataProvider.selected.productLabel))
        }
    }

    /**
     * Returns the pair (activation allowed, deactivation allowed). When no feature entry matches
     * the function, both are allowed, giving (true, true).
     */
    fun getFunctionRights(function: UserFunctionServiceCode): Pair<Boolean, Boolean> {
        val activityFeature = cardDataProvider.findFeature(
            configuration.hasFeature(CardFeature.CARD_FEATURE_USER_FUNCTION),
            function
        )
        return (activityFeature?.activation ?: true) to (activityFeature?.deactivation ?: true)
    }

    /**
     * Only records the id on CardManager. No state is emitted here.
     */
    fun selectCard(cardId: String) {
        cardDataProvider.pendingCardId = cardId
    }

    /**
     * When position 0 is accepted, it emits ProductSelected if no info load is in flight, and
     * Loading while one is. When selectPosition(0) is refused, it emits Empty.
     */
    fun selectFirstCard() {
        if (cardDataProvider.selectPosition(0)) {
            if (!infoLoaded) {
                stateSubject.onNext(CardManageState.ProductSelected(cardDataProvider.selected.productLabel))
            } else {
                stateSubject.onNext(CardManageState.Loading)
            }
        } else {
            stateSubject.onNext(CardManageState.Empty)
        }
    }

    fun emitCardsList() {
        // Emits only when syncSelectedIndex returns 0 or more. A negative index emits nothing.
        if (cardDataProvider.syncSelectedIndex() > -1) {
            val cards = cardDataProvider.filtered.map { it.toCardUi() }
            val cardId = cardDataProvider.selected.cardId
            // Here isFiltered means a menu item resolves. In updateCardSelection it means a menu
            // item was passed in.
            val isFiltered = cardDataProvider.resolveMenuItem() != null
            val cardSize = cardDataProvider.cards.size
            stateSubject.onNext(CardManageState.CardsLoaded(cards, cardId, isFiltered, cardSize))
        }
    }

    /**
     * Logs the error and navigates back to the card list.
     */
    fun onCardError(error: Throwable) {
        Timber.e(error)
        actionSubject.onNext(CardManageNavigation.Cards)
    }

    /**
     * A card id takes priority over the menu item when filtering. isFiltered still follows
     * menuItem, so handleLoadedCards, which passes null together with an id, emits isFiltered as
     * false.
     */
    fun updateCardSelection(menuItem: CardHolderMenuItem?, cardId: String? = null) {
        if (cardId != null) {
            cardDataProvider.filterById(cardId)
        } else {
            cardDataProvider.filterByMenuItem(
                menuItem,
                configuration.hasFeature(CardFeature.CARD_FEATURE_THIRD_PARTY_ACCOUNTS)
            )
        }
        val cards = cardDataProvider.filtered.map { it.toCardUi() }
        // The selection is read after filtering, so it reflects the card CardManager picked for
        // the new list.
        val selectedCardId = cardDataProvider.selected.cardId
        val isFiltered = menuItem != null
        val cardSize = cardDataProvider.cards.size
        stateSubject.onNext(CardManageState.CardsLoaded(cards, selectedCardId, isFiltered, cardSize))
    }

    /**
     * True when any cached card allows visualization or activation. Each needs its feature flag,
     * and a card with no entry for that function counts as available.
     */
    private fun hasDigitalCardAction(): Boolean {
        val isVisualizationEnabled = configuration.hasFeature(CardFeature.CARD_FEATURE_DIGITAL_CARD_VISUALIZATION)
        val isActivationEnabled = configuration.hasFeature(CardFeature.CARD_FEATURE_DIGITAL_CARD_ACTIVATION)

        return cardDataProvider.cards.any { card ->
            val availableVisualization = isVisualizationEnabled &&
                    (card.userFunctions.firstOrNull {
                        it.serviceCode.code == UserFunctionServiceCode.CODES_VISUALIZATION.code
                    }?.availability ?: true)
            availableVisualization || (isActivationEnabled &&
                    (card.userFunctions.firstOrNull {
                        it.serviceCode.code == UserFunctionServiceCode.DIGITAL_CARD_ACTIVATION.code
                    }?.availability ?: true))
        }
    }

    /**
     * Checks the full cached list, not the filtered one, so hidden cards also trigger the
     * fraud-center load.
     */
    private fun hasAlertOrLimitedCard(): Boolean {
        return cardDataProvider.cards.any {
            it.cardStatus.code == CardStatusCode.IN_ALERT.code ||
                    it.cardStatus.code == CardStatusCode.LIMITED.code
        }
    }

    /**
     * Inform the backend to activate/deactivate Geographic type of blocking (Abroad Payment)
     */
    fun toggleAbroadPayment(): Completable {
        // When the zone list is null, the returned Completable fails without any request and
        // without any locking state.
        val abroadPayments = cardDataProvider.selected.abroadPayments

        return if (abroadPayments != null) {
            // Every non-France zone is set to the opposite of the current status, so ACTIVATED
            // sets blocked to true and BLOCKED sets it to false. France keeps its value.
            val newAbroadPayments = abroadPayments.map(::operateAbroadPaymentAction)

            // An empty card id emits AbroadPayment FAILED and completes without calling the
            // backend.
            actionWithCardId(
                cardDataProvider.selected.cardId,
                CardLockingState.AbroadPayment(TaskState.FAILED)
            ) { cardId ->
                cardRepository.updateGeoBlocking(cardId, newAbroadPayments)
                    .andThen(
                        refreshCardAfterUpdate(
                            cardId = cardId,
                            newValueOfCard = cardDataProvider.selected.copy(abroadPayments = newAbroadPayments),
                            action = CardLockingState.AbroadPayment(TaskState.SUCCEEDED)
                        )
                    )
                    .doOnError {
                        // A failure in the update or in the refresh emits FAILED, and the error
                        // still reaches the subscriber.
                        getCardActionSubject().onNext(CardLockingState.AbroadPayment(TaskState.FAILED))
                    }
            }
        } else {
            Completable.error(IllegalStateException("Geographical zones are compulsory"))
        }
    }

    /**
     * A LOCKED card becomes ACTIVE with an empty title. Any other status becomes LOCKED with the
     * self-lock label. The new value is built before the request and is used only if the re-read
     * fails.
     */
    fun toggleCardLock(): Completable {
        return actionWithCardId(
            cardId = cardDataProvider.selected.cardId,
            action = CardLockingState.Locking(TaskState.FAILED)
        ) { cardId ->
            val newCardStatus = if (CardStatusCode.LOCKED.code == cardDataProvider.selected.cardStatus.code) {
                cardDataProvider.selected.cardStatus.copy(
                    code = CardStatusCode.ACTIVE.code,
                    title = ""
                )
            } else {
                cardDataProvider.selected.cardStatus.copy(
                    code = CardStatusCode.LOCKED.code,
                    titleResourceId = R.string.lock_menu_item_by_myself
                )
            }

            val newCardValue = cardDataProvider.selected.copy(cardStatus = newCardStatus)

            // requestCardLockChange reads the still-unchanged selected status. It therefore picks
            // updateCardStatus for a locked card and setCardStatus for any other.
            requestCardLockChange(cardId)
                .andThen(
                    refreshCardAfterUpdate(
                        cardId = cardId,
                        newValueOfCard = newCardValue,
                        action = CardLockingState.Locking(TaskState.SUCCEEDED, newCardValue.toCardUi())
                    )
                )
                .doOnError {
                    getCardActionSubject().onNext(CardLockingState.Locking(TaskState.FAILED))
                }
        }
    }

    fun toggleCashWithdraw(): Completable {
        // Flips isCashWithdrawActive on copies, so the selected card keeps its current value until
        // refreshCardAfterUpdate stores the new card.
        val cardBlocking = cardDataProvider.selected.cashWithdrawBlocking.copy()

        val newValueOfCashWithdrawBlocking = cardBlocking.copy(
            isCashWithdrawActive = !cardBlocking.isCashWithdrawActive
        )

        return actionWithCardId(
            cardDataProvider.selected.cardId,
            CardLockingState.CashWithdraw(TaskState.FAILED)
        ) { cardId ->
            cardRepository.updateCashWithdrawBlocking(cardId, newValueOfCashWithdrawBlocking)
                .andThen(
                    refreshCardAfterUpdate(
                        cardId = cardId,
                        newValueOfCard = cardDataProvider.selected
                            .copy(cashWithdrawBlocking = newValueOfCashWithdrawBlocking),
                        action = CardLockingState.CashWithdraw(TaskState.SUCCEEDED)
                    )
                )
                .doOnError {
                    getCardActionSubject().onNext(CardLockingState.CashWithdraw(TaskState.FAILED))
                }
        }
    }

    fun toggleRemotePayment(): Completable {
        // Evaluated when the method is called, so an UNKNOWN status throws straight to the caller
        // instead of through the Completable. An ACTIVATED status gives toBlock true.
        val toBlock = when (getRemotePaymentStatus()) {
            ActivationState.UNKNOWN -> throw IllegalStateException("Remote payment status is not known")
            ActivationState.ACTIVATED -> true
            ActivationState.BLOCKED -> false
        }

        return actionWithCardId(
            cardDataProvider.selected.cardId,
            CardLockingState.RemotePayment(TaskState.FAILED)
        ) { cardId ->
            cardRepository.setOnlineBlocking(cardId, toBlock)
                .andThen(
                    refreshCardAfterUpdate(
                        cardId = cardId,
                        newValueOfCard = cardDataProvider.selected.copy(
                            remotePayment = CashWithdrawBlocking(toBlock)
                        ),
                        action = CardLockingState.RemotePayment(TaskState.SUCCEEDED)
                    )
                )
                .doOnError {
                    getCardActionSubject().onNext(CardLockingState.RemotePayment(TaskState.FAILED))
                }
        }
    }

    fun isThirdPartyItem(): Boolean {
        return cardDataProvider.selected.cardUserHolder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code
    }

    /**
     * True when cash withdrawal is available, its setting lacks update capability, and the
     * holder's profile is PART_MINOR. The next property differs only in checking
     * PART_LEGAL_REPRESENTATIVE.
     */
    val isPartMinor: Boolean
        get() = isCashWithdrawAvailable() && !cardDataProvider.selected.cashWithdrawBlocking.hasUpdateCapability &&
                cardDataProvider.selected.cardUserHolder.userProfileCode == PartyType.PART_MINOR.code

    val isPartLegalRepresentative: Boolean
        get() = isCashWithdrawAvailable() && !cardDataProvider.selected.cashWithdrawBlocking.hasUpdateCapability &&
                cardDataProvider.selected.cardUserHolder.userProfileCode == PartyType.PART_LEGAL_REPRESENTATIVE.code

    /**
     * Allows toggling only while cash withdrawal is available and isCashWithdrawActive is false.
     */
    fun canToggleCashWithdraw(): Boolean {
        return isCashWithdrawAvailable() && !isCashWithdrawLocked()
    }

    fun isCashWithdrawLocked(): Boolean {
        return cardDataProvider.selected.cashWithdrawBlocking.isCashWithdrawActive
    }

    /**
     * Requires a minor holder on the parent-child offer and the cash-withdraw feature flag. It
     * also requires the card's own isCashWithdrawFeatured flag.
     */
    fun isCashWithdrawAvailable(): Boolean {
        return isParentChildMinor() &&
                configuration.hasFeature(CardFeature.CARD_FEATURE_CASH_WITHDRAW) &&
                cardDataProvider.selected.cashWithdrawBlocking.isCashWithdrawFeatured
    }

    /**
     * True for a SENT or SENT_AGENCY card when digital activation is allowed, online blocking is
     * not available, and the form type is not PHYSICAL.
     */
    fun isCardSentForDelivery(): Boolean {
        val code = cardDataProvider.selected.cardStatus.code
        return (code == CardStatusCode.SENT.code || code == CardStatusCode.SENT_AGENCY.code) &&
                canActivateDigitalCard() && isCardNotLockedNorPhysical()
    }

    /**
     * Counts whole days from the expedition date. For example, a card shipped on the 1st gives 7
     * days on the 8th and so returns true.
     */
    fun isCardOlderThanWeek(): Boolean {
        val cardExpirationTime = cardExpirationStartDateTime()
        // False when there is no date; otherwise true from 7 days on (whole days up to today).
        return cardExpirationTime
            ?.let { ChronoUnit.DAYS.between(it.toLocalDate(), dateManager.today()) >= 7 }
            ?: false
    }

    fun isExpired(): Boolean {
        // A card without an expiration date is never reported as expired. Otherwise it is expired
        // once that date is before today.
        return getCardUi().getExpirationLocalDate()?.let { dateManager.isBeforeToday(it) } ?: false
    }

    /**
     * Sends the selected card's fields together with the configured bank code. Nothing is stored
     * from the result here.
     */
    fun loadCardDetails(): Single<CardDetailsModel> {
        return cardRepository.getCardDisplayInfo(
            cardDataProvider.selected.cardId,
            configuration.bank.bankCode,
            cardDataProvider.selected.expirationDate,
            cardDataProvider.selected.productLabel,
            cardDataProvider.selected.maskedPan
        )
    }

    /**
     * True only when the selected card sits at index 0 of the filtered list and its status is
     * ACTIVE.
     */
    fun isFirstActiveCard(): Boolean {
        return cardDataProvider.filtered.indexOf(cardDataProvider.selected) == 0 &&
                cardDataProvider.selected.cardStatus.code == CardStatusCode.ACTIVE.code
    }

    /**
     * isOnlineOrder must be exactly false, so a null setting or a null flag gives false. While
     * loadCards runs, this method always returns false.
     */
    fun isCardToggleBlocked(): Boolean {
        return cardDataProvider.selected.blockingSetting?.isOnlineOrder == false &&
                !isLoading()
    }

    fun isInAlert(): Boolean {
        return cardDataProvider.selected.cardStatus.code == CardStatusCode.IN_ALERT.code
    }

    /**
     * Requires that online blocking is not reported available, with null counting as not
     * available. It also requires that the form type is not PHYSICAL.
     */
    private fun isCardNotLockedNorPhysical(): Boolean {
        val cardDetails = cardDataProvider.selected.cardStatus.blockedInfo
        return cardDataProvider.selected.blockingSetting?.isOnlineBlockingAvailable != true &&
                cardDetails.formType != CardFormType.PHYSICAL
    }

    fun isInfoLoaded(): Boolean {
        return infoLoaded
    }

    private fun canActivateDigitalCard(): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_DIGITAL_CARD_ACTIVATION) &&
                isFunctionEnabled(UserFunctionServiceCode.DIGITAL_CARD_ACTIVATION)
    }

    fun isLimited(): Boolean {
        val code = cardDataProvider.selected.cardStatus.code
        return code == CardStatusCode.LIMITED.code
    }

    /**
     * Runs [block] with [cardId], or emits [action] when the card id is empty
     */
    private fun actionWithCardId(
        cardId: String,
        action: CardLockingState,
        block: (String) -> Completable
    ): Completable {
        // An empty id skips block, emits the given state and still completes. Every caller passes
        // a FAILED state.
        return if (cardId.isNotEmpty()) {
            block(cardId)
        } else {
            cardActionSubject.onNext(action)
            Completable.complete()
        }
    }

    /**
     * Mirrors isParentChildMinor, but for the major legal-capacity code.
     */
    fun isParentChildMajor(): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_PARENT_CHILD_OFFER) &&
                cardDataProvider.selected.cardUserHolder.holderLegalCapacityCode == MajorityStatus.MAJOR.code &&
                isXoxProduct()
    }

    /**
     * "0" emits Loading(false) and "1" emits Loading(true). Any other code navigates back to the
     * card list.
     */
    fun emitCardResponse(responseCode: String) {
        when (responseCode) {
            "0" -> actionSubject.onNext(
                CardManageNavigation.Loading(false)
            )
            "1" -> actionSubject.onNext(
                CardManageNavigation.Loading(true)
            )
            else -> actionSubject.onNext(CardManageNavigation.Cards)
        }
    }

    fun isParentChildMinor(): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_PARENT_CHILD_OFFER) &&
                cardDataProvider.selected.cardUserHolder.holderLegalCapacityCode == MajorityStatus.MINOR.code &&
                isXoxProduct()
    }

    /**
     * Compares the selected product code with the value stored under CARD_XOX_PRODUCT_ID in the
     * cards module configuration.
     */
    private fun isXoxProduct(): Boolean {
        return cardDataProvider.selected.productCode ==
                configuration.findCardsModule().getUrl(TagCategory.CARD_XOX_PRODUCT_ID)
    }

    fun isSamsungConfigurationEnabled(): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_SAMSUNG_CONFIGURATION)
    }

    fun isSecurPassEnrolled(): Boolean {
        return securPassEnrolled
    }

    /**
     * The holder must own the card, or the card is third-party and the constructor flag allows
     * secret PIN for such cards. The card also needs a digital secret code and an enabled PIN
     * function.
     */
    fun canChangePin(): Boolean {
        return (cardDataProvider.selected.cardUserHolder.userTypeCode == CardHolderMenuItem.OWNED.code ||
                isThirdPartCardAuthorizedForSecretPin) &&
                cardDataProvider.selected.restitutionModalities.hasDigitalSecretCode &&
                isFunctionEnabled(UserFunctionServiceCode.PIN)
    }

    /**
     * Adds to isFirstActiveCard the requirement that the secret code can be visualized.
     */
    fun isFirstActiveCardUnlocked(): Boolean {
        return isFirstActiveCard() && cardDataProvider.selected.restitutionModalities.canVisualizeSecretCode
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun clearCardCache() {
        cardRepository.refresh()
    }

    /**
     * Called once per zone, and it re-reads the status each time. Because the selected card does
     * not change during the map, every zone gets the same value. toggleAbroadPayment maps only a
     * non-null list, so the UNKNOWN branch cannot be reached from there.
     */
    private fun operateAbroadPaymentAction(it: AbroadPaymentEntity): AbroadPaymentEntity {
        val isBlocked = when (getAbroadPaymentStatus()) {
            ActivationState.UNKNOWN -> throw IllegalStateException("Abroad payment status is not known")
            ActivationState.ACTIVATED -> true
            ActivationState.BLOCKED -> false
        }

        return if (it.geoAreaCode != Region.FRANCE.code) {
            it.copy(blocked = isBlocked)
        } else {
            // France is copied unchanged and keeps its blocked value whatever the toggle does.
            it.copy()
        }
    }

    /**
     * Handles three cases. No cards emits Empty and clears the list. A requested id stores the
     * list, emits Refresh when that id is missing, and filters by the id. Otherwise the list is
     * stored, the filter rebuilt, and the selection made from the resolved menu item.
     */
    private fun handleLoadedCards(cards: List<CardEntity3>, cardId: String?) {
        when {
            cards.isEmpty() -> {
                // updateCardSelection then emits CardsLoaded, so the Empty state is followed by an
                // empty CardsLoaded.
                stateSubject.onNext(CardManageState.Empty)
                cardDataProvider.cards = mutableListOf()
                updateCardSelection(cardDataProvider.resolveMenuItem())
            }
            !cardId.isNullOrEmpty() -> {
                cardDataProvider.cards = cards.toMutableList()
                val card = cards.firstOrNull { it.cardId == cardId }
                if (card == null) {
                    stateSubject.onNext(CardManageState.Refresh)
                }
                updateCardSelection(null, cardId)
            }
            else -> {
                cardDataProvider.cards = cards.toMutableList()
                cardDataProvider.refreshFilteredCards()
                updateCardSelection(cardDataProvider.resolveMenuItem())
            }
        }
    }

    fun isLoanCard(): Boolean {
        return cardDataProvider.selected.cardStatus.blockedInfo.formType == CardFormType.LOAN_CARD
    }

    fun isCardLocked(): Boolean {
        return cardDataProvider.selected.cardStatus.code == CardStatusCode.LOCKED.code
    }

    /**
     * Returns the expedition date from the selected card's blockedInfo, or null when it is unset.
     */
    private fun cardExpirationStartDateTime(): LocalDateTime? {
        return cardDataProvider.selected.cardStatus.blockedInfo.expeditionDate
    }

    /**
     * A function with no feature entry counts as enabled. The user-function feature flag is passed
     * to findFeature along with the function.
     */
    fun isFunctionEnabled(function: UserFunctionServiceCode): Boolean {
        val cardFeature = configuration.hasFeature(CardFeature.CARD_FEATURE_USER_FUNCTION)
        val activityFeature = cardDataProvider.findFeature(cardFeature, function)
        return activityFeature?.availability ?: true
    }

    /**
     * Fetches the PAYLIB digital cards for one card and stores them on it. On failure it logs the
     * error and calls disableDigitalCard for that card.
     */
    private fun loadMobPayDigitalStatus(cardId: String): Completable {
        return mobPayRepository.getDigitalCards(cardId, WalletProvider.PAYLIB.code, false)
            .doOnSuccess { digitalStatusList ->
                cardDataProvider.updateDigitalStatus(cardId, digitalStatusList)
            }
            .onErrorReturn {
                Timber.e(it)
                cardDataProvider.disableDigitalCard(cardId)
            }
            .ignoreElement()
    }

    /**
     * Makes one eligibility call for all the ids. A failure logs the error and clears the stored
     * eligibility.
     */
    private fun loadMobPayElements(cardIds: List<String>): Completable {
        return mobPayRepository.getProviderEligibility(cardIds)
            .doOnSuccess {
                cardDataProvider.updateEligibility(it)
            }
            .onErrorReturn {
                Timber.e(it)
                cardDataProvider.clearEligibility()
            }
            .ignoreElement()
    }

    /**
     * A locked card goes through updateCardStatus and any other card through setCardStatus, each
     * given the current status. Only completion is kept.
     */
    private fun requestCardLockChange(cardId: String): Completable {
        val requester = if (CardStatusCode.LOCKED.code == cardDataProvider.selected.cardStatus.code) {
            cardRepository.updateCardStatus(cardId, cardDataProvider.selected.cardStatus)
        } else {
            cardRepository.setCardStatus(cardId, cardDataProvider.selected.cardStatus)
        }
        return requester.ignoreElement()
    }

    /**
     * Re-reads the card from the backend and stores it. If the read fails, the locally built value
     * is stored instead, so the UI still gets SUCCEEDED, since the update call has already
     * succeeded.
     */
    private fun refreshCardAfterUpdate(
        cardId: String,
        newValueOfCard: CardEntity3,
        action: CardLockingState
    ): Completable {
        return cardRepository.getCard(cardId, true)
            .onErrorReturn { newValueOfCard }
            .doOnSuccess { newCard ->
                cardDataProvider.updateCard(newCard)
                // Locking success is rebuilt from the card actually stored, so a successful
                // re-read shows the backend's status rather than the local guess.
                if (action is CardLockingState.Locking) {
                    getCardActionSubject().onNext(
                        CardLockingState.Locking(TaskState.SUCCEEDED, newCard.toCardUi())
                    )
                } else {
                    getCardActionSubject().onNext(action)
                }
            }
            .ignoreElement()
    }

    /**
     * A disabled feature and a failed request both yield an empty list.
     */
    private fun loadVisaBenefits(): Single<List<VisaPromoBenefits>> {
        return if (configuration.hasFeature(CardFeature.CARD_FEATURE_VISA_BENEFITS)) {
            cardVisaPromoBenefitsProvider.loadPromoBenefits()
                .onErrorReturn { listOf() }
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * True when any benefit stored by the last loadCards lists the selected product code, and the
     * feature flag is on.
     */
    fun hasVisaPromoBenefits(): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_VISA_BENEFITS) &&
                cardVisaPromoBenefitsProvider.benefits.any {
                    it.codes.contains(cardDataProvider.selected.productCode)
                }
    }

    /**
     * Enables subscription to CardManageNavigation
     */
    fun getActionSubject(): PublishSubject<CardManageNavigation> {
        return actionSubject
    }

    /**
     * Enables subscription to CardManageState
     */
    fun getStateSubject(): BehaviorSubject<CardManageState> {
        return stateSubject
    }

    fun getProductCode(): String {
        return cardDataProvider.selected.productCode
    }

    fun getCardId(): String {
        return cardDataProvider.selected.cardId
    }

    fun getProductName(): String {
        return cardDataProvider.selected.productLabel
    }

    fun getCards(): List<CardEntity3> {
        return cardDataProvider.cards
    }

    fun getFraudCenterInfo(): CardFraudCenterInformation? {
        return fraudCenterInfo
    }

    /** The card's shipping start: its expedition date (the delivery date is the one the message shows). */
    fun getCardStartDate(): LocalDate? {
        val startDate = cardDataProvider.selected.cardStatus.blockedInfo.expeditionDate
        return startDate?.toLocalDate()
    }

    fun getCardUi(): Card {
        return cardDataProvider.selected.toCardUi()
    }

    fun getCardBlockingSetting(): BlockingSettingEntity? {
        return cardDataProvider.selected.blockingSetting
    }

    fun emitCardRefreshed() {
        actionSubject.onNext(CardManageNavigation.Limits)
    }

    fun emitCardLoaded() {
        actionSubject.onNext(CardManageNavigation.Settings)
    }

    /**
     * Only an explicit true counts. A null flag gives false.
     */
    fun hasPendingAction(): Boolean {
        return cardDataProvider.selected.cardStatus.blockedInfo.wasNewCardOrdered == true
    }

    fun emitCardEvent() {
        actionSubject.onNext(CardManageNavigation.Thresholds)
    }

    fun navigateHome() {
        actionSubject.onNext(CardManageNavigation.Home)
    }

    fun emitCardDismissed() {
        stateSubject.onNext(CardManageState.Dismiss)
    }

    fun startAbroadPaymentActionUi() {
        cardActionSubject.onNext(CardLockingState.AbroadPayment(TaskState.START))
    }

    fun startCardLockActionUi() {
        cardActionSubject.onNext(CardLockingState.Locking(TaskState.START))
    }

    fun startCashWithdrawActionUi() {
        cardActionSubject.onNext(CardLockingState.CashWithdraw(TaskState.START))
    }

    fun startRemotePaymentActionUi() {
        cardActionSubject.onNext(CardLockingState.RemotePayment(TaskState.START))
    }

    fun isCardListLoading(): Boolean {
        return isLoading()
    }
}
