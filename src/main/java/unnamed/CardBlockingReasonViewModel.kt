/*
 * Runs the card blocking flow and keeps its state between steps. init resets the per-card flags;
 * updateOnlineManufacturer then loads the card and its blocking setting into cardInfo, which the
 * later checks (feature enabled, replaceable, locked, owned, replacement available) read. Proceed,
 * cancel and done events go to observers through stateSubject. orderCard and replaceCard call the
 * repository and record whether the result allows ordering, and canBeOrdered combines that with
 * the selected card's holder type. Call init first, because entryPoint is lateinit and cardId
 * stays empty until then.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CardBlockingReasonViewModel(
    private val repository: CardService,
    private val cardDataProvider: CardManager,
    private val pulsarConfig: AppConfiguration
) {

    /**
     * A PublishSubject does not replay, so subscribers only receive events emitted after they
     * subscribe.
     */
    val stateSubject: io.reactivex.rxjava3.subjects.PublishSubject<CardBlockingReasonEvent> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    var actionStarted = false
    var otpRequired: Boolean = false
    var confirmationDone: Boolean = false
    var checkPending: Boolean = false
    var cardOrderable: Boolean = false

    val isFromHistory: Boolean
        get() = _isFromHistory

    val isReplacementAvailable: Boolean
        get() = _isReplacementAvailable

    lateinit var entryPoint: CardBlockingEntryPoint
        private set

    /**
     * Starts as a default CardEntity3 until updateOnlineManufacturer replaces it, so checks made
     * before that read default values.
     */
    private var cardInfo: CardEntity3 = CardEntity3()
    private var _isReplacementAvailable: Boolean = false
    var blockingReason: OppositionReason? = null
        private set
    private var _isFromHistory = false

    fun init(
        cardId: String,
        entryPoint: CardBlockingEntryPoint,
        fromHistory: Boolean
    ) {
        // Every flag is reset here, so a reused instance carries no state over from a previous
        // card.
        this.cardId = cardId
        this.entryPoint = entryPoint
        this.blockingReason = null
        this.actionStarted = false
        this.checkPending = false
        this._isReplacementAvailable = false
        this.otpRequired = false
        this.confirmationDone = false
        this.cardOrderable = false
        this._isFromHistory = fromHistory
    }

    fun emitProceedEvent() {
        stateSubject.onNext(CardBlockingReasonEvent.FirstSentinel)
    }

    fun emitCancelEvent() {
        stateSubject.onNext(CardBlockingReasonEvent.SecondSentinel)
    }

    fun emitDoneEvent() {
        stateSubject.onNext(CardBlockingReasonEvent.ThirdSentinel)
    }

    /**
     * Fetches the card and stores it, then fetches the blocking setting and attaches it to that
     * stored card. If the second call fails, the error propagates and cardInfo already holds the
     * new card without a setting.
     */
    fun updateOnlineManufacturer(): Completable {
        return repository.getCard(cardId)
            .doOnSuccess {
                cardInfo = it
            }
            .flatMap { repository.getBlockingSetting(cardId) }
            .doOnSuccess {
                cardInfo.blockingSetting = it
            }
            .ignoreElement()
    }

    fun selectBlockingReason(reason: OppositionReason) {
        blockingReason = reason

        // Replacement is available only when the card is flagged for automatic manufacture and the
        // setting lists a reason with the same code marked isAutoManufacture. A reason code with
        // no match, or a null setting, gives false.
        val autoManufactureReason = if (cardInfo.cardStatus.blockedInfo.isAutomaticManufacture == true) {
            cardInfo.blockingSetting?.autoManufactureReasons?.firstOrNull { it.code == reason.code }
        } else null

        _isReplacementAvailable = (autoManufactureReason?.isAutoManufacture == true)
    }

    /**
     * Both the backend setting and the app feature flag must allow blocking.
     */
    fun isBlockingFeatureEnabled(): Boolean =
        cardInfo.blockingSetting?.isOnlineBlockingAvailable == true
                && pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_BLOCKING)

    fun isReplaceable(): Boolean =
        cardInfo.blockingSetting?.isOnlineOrder == true

    fun isLocked(): Boolean =
        cardInfo.cardStatus.code == CardStatusCode.LOCKED.code

    fun isOwned(): Boolean =
        cardInfo.cardUserHolder.userTypeCode == CardHolderMenuItem.OWNED.code

    fun orderCard(): Completable {
        return repository.unblockCard(cardId)
            .doOnSuccess {
                cardOrderable = it.isDigitalPinIndicator()
            }
            .ignoreElement()
    }

    /**
     * With no selected reason, it returns a failing Completable and the repository is not called.
     * On success, cardId is stored as the provider's pendingCardId.
     */
    fun replaceCard(): Completable =
        blockingReason?.let {
            repository.blockCard(cardId, it)
                .doOnSuccess {
                    cardDataProvider.pendingCardId = cardId
                    cardOrderable = it.isDigitalPinIndicator()
                }
                .ignoreElement()
        } ?: Completable.error(IllegalArgumentException("A blocking reason is compulsory"))

    // A third party card cannot be ordered
    private fun isThirdPartyCard() = cardDataProvider.selected.cardUserHolder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code

    /**
     * True only after orderCard or replaceCard has set cardOrderable, and only when
     * cardDataProvider's selected card, not cardInfo, is not third party.
     */
    fun canBeOrdered(): Boolean = cardOrderable && !isThirdPartyCard()

    /**
     * Finds the current card among all cards, reads its newCardId, then finds that card and
     * formats its planned delivery date. If no card matches or the date is null, the !! throws
     * inside map and the Single fails.
     */
    fun getShippingDate(): Single<String> {
        return repository.getAllCards().map { cards ->
            val mainCardInfo = cards.firstOrNull {
                it.cardId == cardInfo.cardId
            }
            val newCardInfo = mainCardInfo?.cardStatus?.blockedInfo?.newCardId
            val newCardShippingDate = cards.firstOrNull {
                it.cardId == newCardInfo
            }!!.cardStatus?.blockedInfo?.plannedDeliveryDate
            newCardShippingDate!!.formatDayAndMonth()
        }
    }

    /**
     * Empty until init is called.
     */
    var cardId: String = ""
        private set
}
