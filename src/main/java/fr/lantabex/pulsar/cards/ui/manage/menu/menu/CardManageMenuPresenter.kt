/*
 * Presents the card management menu. It turns the card data from the use case into display
 * messages for ordering, shipping, delivery and blocking, maps menu items to layouts and labels,
 * and routes menu clicks either to view calls or to use-case actions. Each getter reads
 * useCase.getCardUi() again on every call, so the presenter caches no card state of its own.
 * start() must run before action results reach the view, because it subscribes to the card action
 * subject whose task states drive warnings and loading changes. Flags in the preference and
 * feature-display stores decide whether the first-connection and secret-code interstitials appear
 * again.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.menu

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.manage.CardLockingState
import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuActionLayout
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

import java.time.LocalDateTime

import unnamed.AccountTileEvent
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.OppositionReason
import unnamed.UserPreferencesStore
import unnamed.CardBlockState
import unnamed.CardFeature
import unnamed.CardMenuItem
import unnamed.CardManageMenuContract
import unnamed.CardMenuView2
import unnamed.ContactMediaView
import unnamed.DateManager
import unnamed.FeatureDisplayStore
import unnamed.MobilePaymentCardManager
import unnamed.Message
import unnamed.ProviderEventDispatcher
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.TagCategory
import unnamed.TaskState
import unnamed.buildUrl
import unnamed.findCardsModule
import unnamed.formatMonthYear
import unnamed.getUrl
import unnamed.hasFeature
import unnamed.join
import unnamed.message

/**
 * The scheduler goes only to BasePresenter, which also supplies the CardMenuView2 used as view.
 * The other dependencies are kept for the lifetime of the presenter.
 */
internal class CardManageMenuPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardUseCase,
    private val mobPayUseCase: MobilePaymentCardManager,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
    private val userDisplayFeaturesDao: FeatureDisplayStore,
    private val androidUserPreferencesWrapper: UserPreferencesStore,
    private val dispatcher: ProviderEventDispatcher,
    private val tagManager: AnalyticsTagger,
    private val riskCollectLauncher: ContactMediaView
) : BasePresenter<CardMenuView2>(scheduler), CardManageMenuContract {

    // region computed

    override fun getNewCardOrderText(isShippingOrder: Boolean): Message? {
        val shippingInfo = useCase.getCardUi().shippingInfo
        // Which date applies depends on isShippingOrder. When it is true, only the order date
        // counts, so an expedition date alone gives null. When it is false, only the expedition
        // date counts.
        return when {
            isShippingOrder && shippingInfo.newCardOrderDate != null -> {
                // Only the calendar day is compared, so an order placed at any time today selects
                // the "ordered today" label rather than the plain ordered label.
                val isOrderedToday = dateManager.isToday(shippingInfo.newCardOrderDate.toLocalDate())
                val stringId = if (isOrderedToday) ResourceIds2.newCardOrderedTodayLabel else ResourceIds2.newCardOrderedLabel
                shippingInfo.newCardOrderDate.formatMonthYear().let { formattedDate ->
                    stringId.message(formattedDate)
                }
            }
            // The expedition date string is passed to the message unchanged, unlike the order
            // date, which goes through formatMonthYear.
            !isShippingOrder && shippingInfo.expeditionDate != null ->
                ResourceIds2.cardShippedLabel.message(shippingInfo.expeditionDate)
            else -> null
        }
    }

    override fun getDeliveryDateText(isShippingOrder: Boolean): Message? {
        val shippingInfo = useCase.getCardUi().shippingInfo
        // Returns null only when both the delivery and expedition dates are absent. With only an
        // expedition date, the delivery part below is null and the remaining parts still go to
        // join.
        return if (shippingInfo.deliveryDate != null || shippingInfo.expeditionDate != null) {
            val deliveryDate = shippingInfo.deliveryDate?.let { deliveryDate: String ->
                ResourceIds2.deliveryDateLabel.message(formatDeliveryDate(deliveryDate))
            }
            // For a non-shipping order the parts are the delivery label, "<br>" and the shipping
            // notice. For a shipping order the break and the notice are both replaced by null,
            // leaving only the delivery part.
            val implicitBreakLine = if (isShippingOrder) null else "<br>"
            val expeditionDate = ResourceIds2.shippingNoticeLabel.message()
            join("", deliveryDate, implicitBreakLine, expeditionDate.takeUnless { isShippingOrder })
        } else {
            null
        }
    }

    /**
     * Returns the given delivery string unless all three conditions hold: the card has a start
     * date, that date is not reached yet, and the status is SENT or SENT_AGENCY. In that case it
     * shows tomorrow instead.
     */
    private fun formatDeliveryDate(deliveryDate: String): String {
        val startDate = useCase.getCardStartDate()
        return if (startDate != null) {
            val shouldDisplayFutureDate =
                !dateManager.isDateReached(startDate) && (useCase.getCardUi().cardStatus.statusCode == CardStatusCode.SENT || useCase.getCardUi().cardStatus.statusCode == CardStatusCode.SENT_AGENCY)
            if (shouldDisplayFutureDate) {
                // This reads the system clock directly rather than going through dateManager. For
                // example, a card whose start date is still ahead and whose status is SENT shows
                // today plus one day, formatted with formatMonthYear.
                val futureDate = LocalDateTime.now().plusDays(1)
                futureDate.formatMonthYear()
            } else deliveryDate
        } else deliveryDate
    }

    /**
     * All three conditions must hold: the account tile feature is configured, the holder's user
     * type code is the OWNED code, and the status is ACTIVE or LOCKED. A blocked or third-party
     * card never shows the tile.
     */
    private fun isAccountTileVisible(card: Card): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_ACCOUNT_TILE)
            && card.holder.userTypeCode == CardHolderMenuItem.OWNED.code
            && (card.cardStatus.statusCode == CardStatusCode.ACTIVE || card.cardStatus.statusCode == CardStatusCode.LOCKED)
    }

    override fun shouldShowCompanionCardLink(): Boolean {
        return configuration.hasFeature(CardFeature.CARD_FEATURE_DISPLAY_LINK_TO_COMPANION_CARD)
            && useCase.hasPendingAction()
    }

    /**
     * Joins three optional parts with a space: the reason label, a "<br>" and the reference label.
     * The break is added only when a reference exists, so a reason with no reference ends without
     * a trailing break.
     */
    override fun getBlockingReasonText(): Message {
        val blockedCardInfo = useCase.getCardUi().blockedCardInfo
        return join(
            " ",
            blockedCardInfo.blockingReason?.let { blockingReason ->
                val blockReasonMessage = when (blockingReason) {
                    OppositionReason.THEFT -> ResourceIds2.blockingReasonTheft.message()
                    OppositionReason.LOSS, OppositionReason.NOT_RECEIVED -> ResourceIds2.blockingReasonLoss.message()
                    OppositionReason.FRAUD -> ResourceIds2.blockingReasonFraud.message()
                }
                ResourceIds2.blockingReasonLabel.message(blockReasonMessage)
            },
            if (blockedCardInfo.blockedReference != null) "<br>" else null,
            blockedCardInfo.blockedReference?.let { ResourceIds2.blockingReferenceLabel.message(it) }
        )
    }

    override fun getBlockedByAdvisorLabel(isBlockedByAdvisor: Boolean): Message {
        return if (isBlockedByAdvisor) {
            ResourceIds2.blockedByAdvisorLabel.message()
        } else {
            ResourceIds2.blockedCardLabel.message()
        }
    }

    /**
     * Null when the blocked card info has no blocked date. Otherwise the advisor flag chooses
     * between the advisor wording and the regular wording for the same date.
     */
    override fun getBlockedDateText(isBlockedByAdvisor: Boolean): Message? {
        return useCase.getCardUi().blockedCardInfo.blockedDate?.let { blockedDate ->
            if (isBlockedByAdvisor) {
                ResourceIds2.blockedByAdvisorDateLabel.message(blockedDate)
            } else {
                ResourceIds2.blockedDateLabel.message(blockedDate)
            }
        }
    }

    override fun getBlockedCardMessage(): Message {
        val blockedCardInfo = useCase.getCardUi().blockedCardInfo
        // The title is always present. The "since date" part is added only when a blocked date
        // exists.
        return join(
            " ",
            ResourceIds2.blockedCardTitle.message(),
            blockedCardInfo.blockedDate?.let { ResourceIds2.blockedSinceDate.message(it) }
        )
    }

    override fun getMenuActionLayoutResId(menuAction: CardMenuItem): Int {
        // The when has no else, so each CardMenuItem subtype must map to a layout.
        // ListItemLabelTertiary uses the digital card visualization layout.
        return when (menuAction) {
            is CardMenuItem.ListItemLabel -> CardMenuActionLayout.LIST_ITEM_LABEL.layoutResId
            is CardMenuItem.ListItemLabelPicto -> CardMenuActionLayout.LIST_ITEM_LABEL_PICTO.layoutResId
            is CardMenuItem.ListItemSwitch -> CardMenuActionLayout.LIST_ITEM_SWITCH.layoutResId
            is CardMenuItem.RemotePayment -> CardMenuActionLayout.REMOTE_PAYMENT.layoutResId
            is CardMenuItem.ListItemLabelTertiary -> CardMenuActionLayout.DIGITAL_CARD_VISUALIZATION.layoutResId
            is CardMenuItem.ListItemLabelDetailPicto -> CardMenuActionLayout.LIST_ITEM_LABEL_DETAIL_PICTO.layoutResId
        }
    }

    override fun getActionLabelResId(actionLabel: CardMenuItemActionLabel): Int {
        val card = useCase.getCardUi()
        // Only third-party holders get different wording, and only for THRESHOLDS and BENEFITS.
        // Every other label, and every label for other holders, falls back to the label's own
        // value.
        return if (card.holder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code) {
            when (actionLabel) {
                CardMenuItemActionLabel.THRESHOLDS -> ResourceIds2.thirdPartyThresholdsLabel
                CardMenuItemActionLabel.BENEFITS -> ResourceIds2.thirdPartyBenefitsLabel
                else -> actionLabel.value
            }
        } else {
            actionLabel.value
        }
    }

    override fun isMenuSectionVisible(menuSection: CardBlockState.BlockedInfo): Boolean {
        // The section is shown only while no new card has been ordered and no new order is
        // possible yet.
        return !menuSection.hasNewCardBeenOrdered && !menuSection.isNewCardOrderPossible
    }

    private fun shouldShowSecretCodeInterstitial(): Boolean {
        // The enabled flag is read as "already seen". onFirstConnectionCompleted sets it to true
        // after showing the tooltip, and from then on this method returns false.
        val isSecretCodeInterstitialSeen = userDisplayFeaturesDao.isFeatureEnabled(
            "CARD_SECRET_CODE_PROMOTIONAL_INTERSTITIAL"
        )
        return !isSecretCodeInterstitialSeen && useCase.isFirstActiveCard()
    }

    private fun shouldShowDigitalSecretCodeInterstitial(): Boolean {
        // This is a separate flag from the non-digital one and is tied to the first active card
        // being unlocked. Both onFirstConnectionCompleted and dismissSecretCodeInterstitial set
        // it.
        val isSecretCodeInterstitialSeen = userDisplayFeaturesDao.isFeatureEnabled(
            "CARD_SECRET_CODE_DIGITAL_PROMOTIONAL_INTERSTITIAL"
        )
        return !isSecretCodeInterstitialSeen && useCase.isFirstActiveCardUnlocked()
    }

    private fun shouldShowPromotionalInterstitial(isFromCardModule: Boolean): Boolean {
        // onFirstConnectionCompleted stores the first-connection preference as true, so after that
        // call this check is false whatever the feature flag or origin.
        return configuration.hasFeature(CardFeature.CARD_FEATURE_INTERSTITIAL_PROMOTIONAL)
            && isFromCardModule
            && !androidUserPreferencesWrapper.getBoolean(
            "CARD_INTERSTITIAL_FIRST_CONNECTION"
        )
    }

    // endregion

    // region events

    override fun loadAccountInfo(showAccountTile: Boolean) {
        val card = useCase.getCardUi()
        // The tile must be visible for this card and the caller must also request it. The account
        // data then arrives through the dispatched event's callback, which subscribes to the
        // observable it is given and passes the result to the view picker.
        if (isAccountTileVisible(card) && showAccountTile) {
            dispatcher.dispatch(AccountTileEvent(card.id) { accountObservable ->
                subscribeSingle(accountObservable) { accountInfo ->
                    view.showPicker(accountInfo)
                }
            })
        }
    }

    override fun refreshLockState(isLocked: Boolean, isPending: Boolean) {
        // True only for a non-minor who is either not pending or not a legal representative. For
        // example, an adult legal representative with a pending request gets false, so neither
        // close nor showActionUnavailable runs.
        val isMajorLegalRepresentative = !useCase.isPartMinor && (!isPending || !useCase.isPartLegalRepresentative)
        // The when has no else, so a caller for whom isMajorLegalRepresentative is false gets no
        // view call at all.
        when {
            (isMajorLegalRepresentative && isLocked && !isPending ) -> view.close()
            isMajorLegalRepresentative -> view.showActionUnavailable()
        }
    }

    override fun onCardStateChanged(state: CardManageState, isFromCardModule: Boolean) {
        // Every state other than ProductSelected is ignored. Even ProductSelected shows content
        // only while the promotional interstitial conditions still hold.
        if (state is CardManageState.ProductSelected) {
            if (shouldShowPromotionalInterstitial(isFromCardModule)) {
                view.showContent()
            }
        }
    }

    override fun onCardUpdated(hasError: Boolean) {
        if (hasError) view.showError()
    }


    override fun openFraudDeclaration() {
        // The URL combines the cards module address for the fraud declaration category with the
        // card id and the configured bank code.
        val fraudDeclarationTrackingUrl = buildUrl(
            configuration.findCardsModule().getUrl(TagCategory.CARD_FRAUD_DECLARATION),
            useCase.getCardUi().id,
            configuration.bank.bankCode
        )
        view.showTitle(fraudDeclarationTrackingUrl)
    }

    override fun onFirstConnectionCompleted() {
        // The first-connection flag is stored before the tooltip checks run, which stops the
        // promotional interstitial from being shown again.
        androidUserPreferencesWrapper.setBoolean(
            "CARD_INTERSTITIAL_FIRST_CONNECTION", true
        )
        // At most one tooltip appears per call. The non-digital secret code interstitial takes
        // precedence, and each branch marks only its own flag as seen.
        if (shouldShowSecretCodeInterstitial()) {
            view.showSecretCodeTooltip()
            userDisplayFeaturesDao.setFeatureEnabled(
                "CARD_SECRET_CODE_PROMOTIONAL_INTERSTITIAL", true
            )
        } else if (shouldShowDigitalSecretCodeInterstitial()) {
            view.showSecretCodeTooltip()
            userDisplayFeaturesDao.setFeatureEnabled(
                "CARD_SECRET_CODE_DIGITAL_PROMOTIONAL_INTERSTITIAL", true
            )
        }
    }

    override fun dismissSecretCodeInterstitial() {
        // The digital interstitial is marked as seen before the secret code screen opens, so a
        // later onFirstConnectionCompleted skips the digital tooltip.
        userDisplayFeaturesDao.setFeatureEnabled(
            "CARD_SECRET_CODE_DIGITAL_PROMOTIONAL_INTERSTITIAL", true
        )
        openSecretCode()
    }

    override fun onMenuActionClick(menuAction: CardMenuItem) {
        // Each item type is handed to its own view method together with a click callback. The
        // three label item types and the tertiary item all route through dispatchMenuLabelAction,
        // switches route through dispatchMenuSwitchAction, and RemotePayment is shown with no
        // callback.
        when (menuAction) {
            is CardMenuItem.ListItemLabel ->
                view.showActionLabel(menuAction.actionLabel, menuAction.isEnabled) {
                    dispatchMenuLabelAction(menuAction.actionLabel)
                }
            is CardMenuItem.ListItemLabelPicto ->
                view.showActionPicto(menuAction.actionLabel, menuAction.actionPicto, menuAction.isEnabled) {
                    dispatchMenuLabelAction(menuAction.actionLabel)
                }
            is CardMenuItem.ListItemLabelDetailPicto ->
                view.showActionDetailPicto(
                    menuAction.actionLabel,
                    menuAction.actionPicto,
                    menuAction.actionDetails,
                    menuAction.isEnabled
                ) {
                    dispatchMenuLabelAction(menuAction.actionLabel)
                }
            is CardMenuItem.ListItemSwitch ->
                view.showChoice(menuAction) {
                    dispatchMenuSwitchAction(menuAction.actionSwitch)
                }
            is CardMenuItem.RemotePayment ->
                view.showSection(menuAction)
            is CardMenuItem.ListItemLabelTertiary -> view.showToggleAction(menuAction.actionLabel, menuAction.isEnabled) {
                dispatchMenuLabelAction(menuAction.actionLabel)
            }
        }
    }

    private fun dispatchMenuSwitchAction(cmias: CardMenuItemActionSwitch) {
        when (cmias) {
            CardMenuItemActionSwitch.LOCKING -> openLocking()
            CardMenuItemActionSwitch.CASH_WITHDRAW -> openCashWithdraw()
            // Both abroad payment switches, digital and physical, start the same abroad payment
            // action.
            CardMenuItemActionSwitch.DIGITAL_ABROAD_PAYMENT,
            CardMenuItemActionSwitch.ABROAD_PAYMENT -> openAbroadPayment()
        }
    }

    private fun dispatchMenuLabelAction(label: CardMenuItemActionLabel) {
        // This maps each action label to one open or show method of this presenter. The same
        // methods can also be called directly through the contract.
        when (label) {
            CardMenuItemActionLabel.THRESHOLDS -> openThresholds()
            CardMenuItemActionLabel.SECRET_CODE -> openSecretCode()
            CardMenuItemActionLabel.SERVICE_DETAILS -> openServiceDetails()
            CardMenuItemActionLabel.INSURANCE -> openInsurance()
            CardMenuItemActionLabel.BENEFITS -> openBenefits()
            CardMenuItemActionLabel.VISA_BENEFITS -> openVisaBenefits()
            CardMenuItemActionLabel.BLOCKING -> openBlocking()
            CardMenuItemActionLabel.SAMSUNG_PAY -> openSamsungPay()
            CardMenuItemActionLabel.CARD_STATE_INFO -> showCardStateInfo()
            CardMenuItemActionLabel.DIGITAL_CARD_VISUALIZATION -> openDigitalCardVisualization()
        }
    }

    // endregion

    // region CardMenuPresenterContract Implementation

    override fun openCardDetails() {
        view.showLink(useCase.getCardUi().id)
    }

    override fun openBlocking() {
        view.showSubtitle(useCase.getCardUi().id)
    }

    override fun unlockCard() {
        useCase.emitCardRefreshed()
    }

    override fun activateCard() {
        useCase.emitCardsList()
    }

    override fun openSecretCode() {
        // riskCollectLauncher.showError() runs before the card loaded event is emitted.
        riskCollectLauncher.showError()
        useCase.emitCardLoaded()
    }

    override fun showCardInfo() {
        view.refresh()
    }

    override fun confirmCardAction() {
        useCase.startRemotePaymentActionUi()
    }

    // endregion

    // region internal

    override fun start() {
        // The view selection is cleared before subscribing, so results from the action subject
        // arrive after the reset.
        view.clearSelection()
        observeCardOperations()
    }

    override fun showCardStateInfo() {
        view.setToggles(
            isInAlert = useCase.isInAlert(),
            isLimited = useCase.isLimited(),
            isAuthorized = useCase.isExpired()
        )
    }

    override fun openThresholds() {
        riskCollectLauncher.hideLoading()
        // Parent-child minors go through setEnabledText and all other cards through
        // showOptionalText. Both receive the card id and the loan flag, after
        // riskCollectLauncher.hideLoading().
        if (useCase.isParentChildMinor()) {
            view.setEnabledText(useCase.getCardUi().id, useCase.isLoanCard())
        } else {
            view.showOptionalText(useCase.getCardUi().id, useCase.isLoanCard())
        }
    }

    override fun openVisaBenefits() {
        view.showCard(
            useCase.getProductCode(),
            useCase.getCardUi().visualName,
            useCase.getProductName()
        )
    }

    override fun openSamsungPay() {
        view.showSkeleton()
    }

    override fun openCashWithdraw() {
        useCase.startCashWithdrawActionUi()
    }

    override fun openDigitalCardVisualization() {
        useCase.emitCardEvent()
    }

    override fun openInsurance() {
        view.showMessage(useCase.getProductCode(), useCase.getProductName())
    }

    override fun openAbroadPayment() {
        useCase.startAbroadPaymentActionUi()
    }

    override fun openLocking() {
        useCase.startCardLockActionUi()
    }

    override fun openServiceDetails() {
        view.showEmpty()
    }

    override fun openBenefits() {
        view.showDialog(useCase.getProductCode(), useCase.getProductName())
    }

    private fun isFailedOrCanceled(state: TaskState): Boolean =
        state == TaskState.FAILED || state == TaskState.CANCELED

    private fun observeCardOperations() {
        subscribeToOperationState()
    }

    private fun subscribeToOperationState() {
        // Each emitted state is checked against the locking chain first and then against a
        // separate chain for the other types. Locking success shows loading, and the other
        // failures and cancellations show a warning keyed by the switch name. Abroad payment
        // success is ignored, and a failed or cancelled remote payment only hides loading.
        subscribeWith(useCase.getCardActionSubject()) { state ->
            val isLocking = state is CardLockingState.Locking
            if (isLocking && state.state == TaskState.SUCCEEDED) {
                view.showLoading()
            } else if (isLocking && isFailedOrCanceled(state.state)) {
                // The warning key is the enum constant name, for example "LOCKING", not a
                // localized message.
                view.showWarning(CardMenuItemActionSwitch.LOCKING.name)
            }
            val isCashWithdraw = state is CardLockingState.CashWithdraw
            if (isCashWithdraw && state.state == TaskState.SUCCEEDED) {
                view.hideMenu()
            } else if (isCashWithdraw && isFailedOrCanceled(state.state)) {
                view.showWarning(CardMenuItemActionSwitch.CASH_WITHDRAW.name)
            } else if (state is CardLockingState.AbroadPayment && isFailedOrCanceled(state.state)) {
                view.showWarning(CardMenuItemActionSwitch.ABROAD_PAYMENT.name)
            } else if (state is CardLockingState.RemotePayment && isFailedOrCanceled(state.state)) {
                view.hideLoading()
            }
        }
    }

    // endregion

    companion object {
        const val DEFAULT_COLUMN_COUNT = 8
    }
}
