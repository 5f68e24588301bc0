/*
 * Drives the card management screen: it subscribes to the card use case's state, navigation and
 * action streams and turns each emitted event into calls on the CardManageView. User toggles (card
 * lock, cash withdrawal, remote and abroad payment, mobile payment) first record their direction
 * in isLocking, may pass function-rights checks and a confirmation dialog, then run a completable.
 * The SUCCEEDED or FAILED event that comes back later picks its message and analytics tag from
 * that same isLocking. Card activation and digital card actions go through a SecurPass status
 * check whose follow-up depends on the stored actionType. start() creates every subscription, so
 * it must run before any event can reach the view.
 */
package fr.lantabex.pulsar.cards.ui.manage

import unnamed.findCardsModule
import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardActionStringResource
import fr.lantabex.pulsar.cards.ui.model.card.CardFeatureStringResource
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import timber.log.Timber
import unnamed.ActivationState
import unnamed.Message
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardActionTracker
import unnamed.CardAlertStorage
import unnamed.CardFeature
import unnamed.CardManageView
import unnamed.CardStrings
import unnamed.DeprecationChecker
import unnamed.FraudAlertManager
import unnamed.LoginIds
import unnamed.MobilePaymentCardManager
import unnamed.PluralIds
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.StringResources
import unnamed.TabStyleIds
import unnamed.TagCategory
import unnamed.TaskState
import unnamed.formatParam
import unnamed.hasFeature
import unnamed.errorLabelKey
import unnamed.join

/**
 * Presenter implementation for the card view.
 */
internal class CardManagePresenter constructor(
    scheduler: SchedulerProvider,
    private val cardUseCase: CardUseCase,
    private val mobPayUseCase: MobilePaymentCardManager,
    private val pulsarConfig: AppConfiguration,
    private val securPassRepository: SecurPassStatusRepository,
    private val fraudAlertUseCase: FraudAlertManager,
    private val tagManager: AnalyticsTagger,
    private val cardPreferencesWrapper: CardAlertStorage,
    private val osDeprecation: DeprecationChecker
) : BasePresenter<CardManageView>(scheduler), CardManageContract {

    /**
     * Tab the user has chosen. It stays null until a tab is picked or refreshCardHolderTabs
     * selects the third-party tab, and getPageName reads it for analytics.
     */
    private var selectedMenuItem: CardHolderMenuItem? = null

    /**
     * Direction of the last started toggle: true when blocking or registering, false when
     * unblocking or removing. It is written before each action starts and read only when the
     * SUCCEEDED or FAILED event arrives. A second toggle started before the first result
     * overwrites the value that the first result is reported with.
     */
    private var isLocking: Boolean = true

    /**
     * Set by startSecurPassFlow and read by onSecurPassEnrolmentResult to decide what to do once
     * SecurPass enrolment succeeds.
     */
    private var actionType: ActionType = ActionType.NONE

    /**
     * Set by setFromCardModule. Together with the list-mode feature flag it decides whether many
     * cards are shown as a list and how an empty state is rendered.
     */
    private var isCardListMode: Boolean = true

    /**
     * Subscriptions are made in this order: the state stream, then the navigation, status and
     * mobile-payment observers, then the result handlers on the same action subjects.
     */
    override fun start() {
        observeCardSelection()
        bindObservers()
        subscribeStreams()
    }

    /**
     * Clicking the tab that is already selected does nothing. selectedMenuItem itself changes only
     * when onCardHolderMenuItemSelected runs.
     */
    override fun onCardHolderTabClicked(cardHolderMenuItem: CardHolderMenuItem) {
        if (selectedMenuItem != cardHolderMenuItem) {
            view.openMenuItem(cardHolderMenuItem)
        }
    }

    /**
     * Fades the holder label while the pager scrolls. index is the selected card's position in the
     * card id list. When the pager sits on that card the alpha falls as the offset grows, and when
     * the pager is one page before it the alpha rises. Example: with index 2 and offset 0.3,
     * position 2 gives 0.7, position 1 gives 0.3 and position 0 gives 0. An unknown card or a
     * negative position gives full opacity.
     */
    override fun getHolderAlpha(position: Int, positionOffset: Float): Float {
        val cardIds = cardUseCase.getCardIds()
        val index = cardIds.indexOf(cardUseCase.getCardUi().id)
        return if (index > -1 && position > -1) {
            if (index == position) {
                1 - positionOffset
            } else if (index == position + 1) {
                positionOffset
            } else {
                0f
            }
        } else {
            1f
        }
    }

    /**
     * Selects the third-party tab by default only when nothing is chosen yet and the current
     * card's holder type code matches the third-party code. Later calls leave a user's choice
     * untouched.
     */
    override fun refreshCardHolderTabs() {
        if (selectedMenuItem == null && cardUseCase.getCardUi().holder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code) {
            selectedMenuItem = CardHolderMenuItem.THIRD_PARTY
            view.updateCardHolderTabs(TabStyleIds.UNSELECTED, TabStyleIds.SELECTED, LoginIds.THIRD_PARTY_CARDS)
        }
    }

    /**
     * Passes the fraud center info, if any, to the fraud alert manager before the card status
     * message is chosen.
     */
    override fun onMenuDisplayed() {
        cardUseCase.getFraudCenterInfo()?.let {
            fraudAlertUseCase.setInfoFraudCenter(it)
        }

        // Limited and in-alert handling apply only to cards that are not third-party items.
        val card = cardUseCase.getCardUi()
        val isLimited = card.cardStatus.statusCode.code == CardStatusCode.LIMITED.code && !cardUseCase.isThirdPartyItem()
        val isInAlert = card.cardStatus.statusCode.code == CardStatusCode.IN_ALERT.code && !cardUseCase.isThirdPartyItem()

        // When clearAlert returns true for this card and status, actions are disabled and the
        // limited or alert message is skipped.
        if (cardPreferencesWrapper.clearAlert(cardUseCase.getCardUi().id, cardUseCase.getCardUi().cardStatus.statusCode)) {
            view.disableActions()
        } else if (isLimited) {
            handleBlockedCard(card)
        } else if (isInAlert) {
            handleFraudDoubt(card)
        } else {
            // For any other status, the no-cards view appears only for a card sent for delivery;
            // otherwise actions are disabled.
            if (cardUseCase.isCardSentForDelivery()) {
                view.showNoCards()
            } else {
                view.disableActions()
            }
        }
    }

    /**
     * The view gets the enable call only when there is exactly one card and its status is ACTIVE.
     * The call also says whether that card's digital form is a loan card.
     */
    override fun onCardsDisplayed() {
        val cardCount = cardUseCase.getCardIds().size
        if (cardCount == 1) {
            val card = cardUseCase.getCardUi()
            if (card.cardStatus.statusCode.code == CardStatusCode.ACTIVE.code) {
                view.setCardEnabled(
                    card.id,
                    card.digitalCard.formType == CardFormType.LOAN_CARD
                )
            }
        }
    }

    override fun sendTag(tag: String) {
        tagManager.tag(tag)
    }

    /**
     * Shows the global layout, switches the use case's selection to the chosen holder group, then
     * restyles the tabs.
     */
    override fun onCardHolderMenuItemSelected(cardHolderMenuItem: CardHolderMenuItem) {
        view.showCardGlobalLayout()
        cardUseCase.updateCardSelection(cardHolderMenuItem)
        setMenuItem(cardHolderMenuItem)
    }

    /**
     * Null or false keeps the cache; only an explicit true clears it.
     */
    override fun setNeedToInvalidate(needToInvalidate: Boolean?) {
        if (needToInvalidate == true) {
            cardUseCase.clearCardCache()
        }
    }

    override fun navigateBack() = cardUseCase.emitCardDismissed()

    /** The card sent for delivery's button: its activation. */
    override fun onActionButtonClicked() = startActivation()

    override fun onFirstCardDisplayed() = cardUseCase.selectFirstCard()

    /**
     * The pager position is passed to the use case, which owns the selection.
     */
    override fun onCardSelected(position: Int) {
        cardUseCase.notifyCardUpdated(position)
    }

    /**
     * Reselects the current card by its own id, so its observers emit again for the same card.
     */
    override fun refreshSelectedCard() {
        cardUseCase.selectCard(cardUseCase.getCardUi().id)
    }

    /**
     * With show set, shimmer placeholders appear and a full reload starts. Otherwise the loading
     * option is shown only when no load is running and info is not yet loaded. Nothing happens
     * when data is already present or a load is in flight.
     */
    override fun loadCards(message: String?, show: Boolean) {
        if (show) {
            view.displayComponentsToShimmer()
            submitCardRequest(message)
        } else if (!cardUseCase.isLoading() && !cardUseCase.isInfoLoaded()) {
            view.showCardOption(CardManageState.Loading)
        }
    }

    /**
     * Continues the action after SecurPass enrolment. An activation reloads card details and
     * passes their global status, or the error, to the use case. A digital card action navigates
     * back, and NONE is ignored.
     */
    override fun onSecurPassEnrolmentResult() {
        when (actionType) {
            ActionType.ACTIVATION_CARD -> {
                subscribe(
                    cardUseCase.loadCardDetails(),
                    { cardUseCase.emitCardResponse(it.globalStatus) },
                    { cardUseCase.onCardError(it) }
                )
            }
            ActionType.DIGITAL_CARD -> view.navigateBack2()
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * isLocking is the opposite of the current lock state, so an unlocked card is locked and a
     * locked one unlocked. bypassChecks set to true skips the rights check and the confirmation
     * and toggles at once. A refusal by rights calls cancelBlockingAction for LOCKING.
     */
    override fun onOperationValidated(bypassChecks: Boolean) {
        isLocking = !cardUseCase.isCardLocked()
        checkAndToggleService(
            UserFunctionServiceCode.LOCKING,
            isLocking,
            bypassChecks,
            {
                val id = if (isLocking) CardStrings.CARD_LOCKING else CardStrings.CARD_UNLOCKING
                view.showActionProgress(id)
                // The empty completion callback leaves the outcome to the event that
                // createActionResultHandler receives.
                subscribeCompletable(cardUseCase.toggleCardLock(), {})
            },
            { cardUseCase.cancelBlockingAction(UserFunctionServiceCode.LOCKING) }
        )
    }

    /**
     * Cash withdrawal skips the rights checks and the confirmation. Its progress message and later
     * result follow the flipped current lock state.
     */
    fun toggleCashWithdraw() {
        isLocking = !cardUseCase.isCashWithdrawLocked()
        val id = if (isLocking) CardStrings.PAYMENT_BLOCKING else CardStrings.PAYMENT_UNBLOCKING
        view.showActionProgress(id)
        subscribeCompletable(cardUseCase.toggleCashWithdraw(), {})
    }

    /**
     * ACTIVATED means the user is turning remote payment off, so isLocking becomes false; BLOCKED
     * means turning it back on. UNKNOWN throws IllegalStateException before any view call.
     */
    fun toggleRemotePayment() {
        val remotePaymentStatus = cardUseCase.getRemotePaymentStatus()

        isLocking = when(remotePaymentStatus) {
            ActivationState.ACTIVATED -> false
            ActivationState.BLOCKED -> true
            ActivationState.UNKNOWN -> throw IllegalStateException("Remote payment status is not known")
        }
        checkAndToggleService(
            UserFunctionServiceCode.ECOMBLOCKING,
            isLocking,
            false,
            {
                val id = if (isLocking) CardStrings.PAYMENT_BLOCKING else CardStrings.PAYMENT_UNBLOCKING
                view.showActionProgress(id)
                subscribeCompletable(cardUseCase.toggleRemotePayment(), {})
            },
            { cardUseCase.cancelBlockingAction(UserFunctionServiceCode.ECOMBLOCKING) }
        )
    }

    /**
     * Uses the same mapping as remote payment, applied to the abroad payment status and the
     * GEOBLOCKING function code.
     */
    fun toggleGeoblocking() {
        val abroadPaymentStatus = cardUseCase.getAbroadPaymentStatus()

        isLocking = when(abroadPaymentStatus) {
            ActivationState.ACTIVATED -> false
            ActivationState.BLOCKED -> true
            ActivationState.UNKNOWN -> throw IllegalStateException("Abroad payment status is not known")
        }
        checkAndToggleService(
            UserFunctionServiceCode.GEOBLOCKING,
            isLocking,
            false,
            {
                val id = if (!isLocking) CardStrings.ABROAD_PAYMENT_UNBLOCKING else CardStrings.ABROAD_PAYMENT_BLOCKING
                view.showActionProgress(id)
                subscribeCompletable(cardUseCase.toggleAbroadPayment(), {})
            },
            { cardUseCase.cancelBlockingAction(UserFunctionServiceCode.GEOBLOCKING) }
        )
    }

    /**
     * Registration counts as the locking direction for result messages. An empty list is passed to
     * the registration call.
     */
    fun registerMobilePayment() {
        isLocking = true
        view.showActionProgress(CardStrings.MOBILE_PAYMENT_REGISTRATION)
        subscribeCompletable(mobPayUseCase.registerMobilePayment(emptyList()), {})
    }

    /**
     * isEnabled true picks the reset message and false the removal message. Both are reported with
     * isLocking false.
     */
    fun setMobilePaymentEnabled(isEnabled: Boolean) {
        isLocking = false
        val id = if (isEnabled) CardStrings.MOBILE_PAYMENT_RESET else CardStrings.MOBILE_PAYMENT_REMOVAL
        view.showActionProgress(id)
        subscribeCompletable(mobPayUseCase.removeMobilePayment(isEnabled), {})
    }

    /**
     * The action type is stored before subscribing, so onSecurPassEnrolmentResult sees it whether
     * it is called here or later by the view.
     */
    fun startSecurPassFlow(type: ActionType){
        actionType = type
        subscribe(
            securPassRepository.getFullStatus(),
            {
                // Checks run in this order: an unsupported OS shows the SecurPass status,
                // validation enrolment shows the status, local enrolment continues the action at
                // once, active enrolment only hides the editor, and any other state shows the
                // status.
                when {
                    osDeprecation.isOsUnsupported() -> {
                        view.showSecurPassStatus(it)
                    }
                    it.isUserEnrolledOnValidation -> view.showSecurPassStatus(it)
                    it.isUserEnrolledLocally -> {
                        onSecurPassEnrolmentResult()
                    }
                    it.isUserEnrolledActive -> view.hideEditor()
                    else ->  view.showSecurPassStatus(it)
                }
            },
            { error -> view.showFailure(error) }
        )
    }

    /**
     * Applies function rights, read as the pair (canActivate, canDeactivate). If the rights forbid
     * the requested direction, cancel runs and the view switch is updated. If that direction is
     * allowed and the opposite one is not, related persons are fetched and a confirmation dialog
     * follows. If both rights are true, or bypassChecks is set, action runs directly. Example:
     * activating with (true, false) shows the dialog, (true, true) acts at once and (false, true)
     * cancels.
     */
    private fun checkAndToggleService(
        code: UserFunctionServiceCode,
        isActivating: Boolean,
        bypassChecks: Boolean,
        action: () -> Unit,
        cancel: () -> Unit
    ) {
        val rights = cardUseCase.getFunctionRights(code)
        val canActivate = rights.first
        val canDeactivate = rights.second
        when {
            !bypassChecks && isBlockedByState(isActivating, canActivate, canDeactivate) ->
                performActionAndNotify(code, isActivating, cancel)

            !bypassChecks && shouldAllowToggle(isActivating, canActivate, canDeactivate) ->
                checkRelationsThenAct(code, isActivating, action, cancel)

            else -> action()
        }
    }

    /**
     * The info load starts only after the card load completes. On success, Loading is pushed into
     * the state subject and the view is hidden. A failed card load is logged and the view closes
     * in list mode. Then a BAPIException goes to showApiError and any other error to showUrl with
     * its label key.
     */
    private fun submitCardRequest(cardId: String?) {
        subscribeCompletable(cardUseCase.loadCards(cardId), {
            subscribeCompletable(cardUseCase.loadInfo(), {
                cardUseCase.getStateSubject().onNext(CardManageState.Loading)
                view.setVisible(false)
            })
        }, { error ->
            Timber.e(error)

            if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_DISPLAY_CARD_LIST_MODE)) view.close()
            if (error is BAPIException) view.showApiError(error) else view.showUrl(error.errorLabelKey)
        })
    }

    private fun checkRelationsThenAct(
        code: UserFunctionServiceCode,
        isActivating: Boolean,
        action: () -> Unit,
        cancel: () -> Unit
    ) {
        // If the related-person lookup fails, the dialog is still shown, with relations passed as
        // null.
        subscribe(cardUseCase.getRelatedPersonList(), { relations ->
            showConfirmationDialog(code, relations, isActivating, action, cancel)
        }, {
            showConfirmationDialog(code, null, isActivating, action, cancel)
        })
    }

    private fun cardContentProcessing(content: CardManageState.CardsLoaded) {
        // The success state appears only when third-party accounts are enabled and the loaded
        // content asks for holder tabs.
        if (shouldShowThirdParty(content)) view.showSuccess()
        // the ECB flag is read but its result is not used
        pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_ECB)
    }

    private fun shouldShowThirdParty(content: CardManageState.CardsLoaded) =
        pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THIRD_PARTY_ACCOUNTS) && content.shouldShowCardHolderTabs

    /**
     * Maps each navigation event from the use case to a view call or flow. Cards starts
     * activation, Settings checks SecurPass before showing the digital secret code, Thresholds
     * starts the digital card SecurPass flow, and Home tags an error page load and shows a
     * failure.
     */
    private fun observeCardActions() {
        subscribeWith(cardUseCase.getActionSubject()) { resource ->
            when (resource) {
                is CardManageNavigation.Cards -> {
                    startActivation()
                }
                is CardManageNavigation.Settings -> {
                    checkSecurPassEnrollment()
                }
                is CardManageNavigation.Limits -> {
                    view.showEmpty()
                }
                is CardManageNavigation.Thresholds -> {
                    startSecurPassFlow(ActionType.DIGITAL_CARD)
                }
                is CardManageNavigation.Position -> view.setCurrentCard(resource.index)
                is CardManageNavigation.Home -> {
                    tagManager.tag("gestiondecontrat_application_Pageload_moyensdepaiement_erreur")
                    view.showFailure(Throwable())
                }
                is CardManageNavigation.ProductDetails -> {
                    // Product details refresh the previous and next navigation, then set the title
                    // or a spinner, then close any dialog.
                    showCardList()
                    showMessageOrEmpty(resource.cardProductName)
                    view.hideDialog()
                }
                is CardManageNavigation.Loading -> view.setRefreshing(resource.isInProgress)
            }
        }
    }

    /**
     * Loan cards only hide the keyboard. Other cards hide the content and enter the SecurPass flow
     * as an activation.
     */
    private fun startActivation(){
        if (cardUseCase.isLoanCard()) {
            view.hideKeyboard()
        } else {
            view.hideContent()
            startSecurPassFlow(ActionType.ACTIVATION_CARD)
        }
    }

    /**
     * A limited card offers the settings action only when all of these hold: the blocking feature
     * is on, a blocking setting exists with online blocking available, and doubt removal is
     * enabled. Every other case falls back to the fraud center contact.
     */
    private fun handleBlockedCard(card: Card) {
        view.showEditor()
        if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_BLOCKING)) {
            cardUseCase.getCardBlockingSetting().let {
                if (it != null && it.isOnlineBlockingAvailable && cardUseCase.isFunctionEnabled(UserFunctionServiceCode.DOUBT_REMOVAL)) {
                    view.showCardSettingsAction(card.id, CardStrings.LIMITED_CARD_MESSAGE)
                } else {
                    showCardError()
                }
            }
        } else {
            showCardError()
        }
    }

    /**
     * A fraud doubt offers the card number action only when the doubt-removal feature is on, the
     * function is enabled and SecurPass is enrolled. Otherwise the fraud center contact is shown.
     */
    private fun handleFraudDoubt(card: Card) {
        view.showEditor()
        if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_FRAUD_ALERT_DOUBT_REMOVAL) &&
            cardUseCase.isFunctionEnabled(UserFunctionServiceCode.DOUBT_REMOVAL) &&
            cardUseCase.isSecurPassEnrolled()
        ) {
            view.showCardNumber(card.id)
        } else {
            showCardError()
        }
    }

    private fun showCardError() {
        // Missing fraud center info or an empty phone shows the unavailable message with a close
        // action. Otherwise the phone is offered in a prompt.
        if (cardUseCase.getFraudCenterInfo()?.phone.isNullOrEmpty()) {
            view.showCloseAction(CardStrings.FRAUD_CENTER_UNAVAILABLE)
        } else {
            cardUseCase.getFraudCenterInfo()?.let { view.showPrompt(it.phone) }
        }
    }

    override fun setFromCardModule(visible: Boolean) {
        isCardListMode = visible
        // Hiding the module while the list-mode feature is on asks the view for a confirmation.
        if (!visible && pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_DISPLAY_CARD_LIST_MODE)) {
            view.showConfirmation()
        }
    }

    override fun showCardList() {
        // Each navigation pair is 1 with a label when the current card is not at the checked end
        // of the id list. It is 2 with null otherwise, which includes an empty list.
        view.showCardLimits(nextCardNavigation(), previousCardNavigation())
    }

    override fun getForeignPaymentDisabledCount() = cardUseCase.countAbroadBlockedCards()

    override fun getRemotePaymentDisabledCount() = cardUseCase.countRemotelyBlockedCards()

    private fun handleCardsLoaded(content: CardManageState.CardsLoaded) {
        // The threshold comes from the cards module parameter and defaults to 5 when that value is
        // empty; a non-numeric value makes toInt throw NumberFormatException. Example: with list
        // mode on and isCardListMode true, 7 cards show the list but 5 cards do not, since the
        // test is strictly greater.
        val thresholdValue = pulsarConfig.findCardsModule().formatParam(TagCategory.CARD_THRESHOLD_LIST_MODE)
        val threshold = if (thresholdValue.isNotEmpty()) thresholdValue.toInt() else 5
        if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_DISPLAY_CARD_LIST_MODE)) {
            if (content.cardNumber > threshold && isCardListMode) {
                view.showCardList(content.cards)
            } else {
                view.updateCards(content.cards, content.selectedCardId)
                cardContentProcessing(content)
            }
        } else {
            view.showCards(content.cards, content.selectedCardId)
            cardContentProcessing(content)
        }
    }

    private fun bindObservers() {
        observeCardActions()
        observeCardStatus()
        observeMobilePaymentActions()
    }

    /**
     * These handlers act only on FAILED and SUCCEEDED. The START events on the same subjects are
     * handled by observeCardStatus and observeMobilePaymentActions. Errors from both streams are
     * logged at debug level.
     */
    private fun subscribeStreams() {
        subscribeWith(cardUseCase.getCardActionSubject(), createActionResultHandler(), { }, {
            Timber.d(it)
        })
        subscribeWith(mobPayUseCase.actionSubject, createActionResultHandler(), { }, {
            Timber.d(it)
        })
    }

    /**
     * START events from the mobile payment subject launch removal, reset or registration. Other
     * states are left to the result handler.
     */
    private fun observeMobilePaymentActions() {
        subscribeWith(mobPayUseCase.actionSubject) {
            when {
                it is CardLockingState.RemoveMobilePayment && it.state == TaskState.START -> setMobilePaymentEnabled(false)
                it is CardLockingState.ResetMobilePayment && it.state == TaskState.START -> setMobilePaymentEnabled(true)
                it is CardLockingState.RegisterMobilePayment && it.state == TaskState.START -> registerMobilePayment()
            }
        }
    }

    /**
     * START and other non-final states are ignored. For a final state, the message is picked from
     * the event type, isLocking and success, then shown, and the analytics tag is recorded.
     */
    private fun createActionResultHandler(): (CardLockingState) -> Unit {
        return {
            if (it.state == TaskState.FAILED || it.state == TaskState.SUCCEEDED) {
                val success = it.state == TaskState.SUCCEEDED
                val id = getActionStringResource(it, isLocking, success)
                if (success) view.showActionSuccess(id) else view.showActionError(id)
                trackActionResult(it, success)
            }
        }
    }

    private fun trackActionResult(action: CardLockingState, success: Boolean) {
        // Only the four toggle types are tracked. Mobile payment results show a message but send
        // no tag.
        when (action) {
            is CardLockingState.Locking -> trackPageAction(success, CardActionTracker.LOCKING)
            is CardLockingState.CashWithdraw -> trackPageAction(success, CardActionTracker.CASH_WITHDRAW)
            is CardLockingState.RemotePayment -> trackPageAction(success, CardActionTracker.REMOTE_PAYMENT)
            is CardLockingState.AbroadPayment -> trackPageAction(success, CardActionTracker.ABROAD_PAYMENT)
            else -> {}
        }
    }

    private fun previousCardNavigation(): Pair<Int, Message?> = if (cardUseCase.getCardIds().isNotEmpty() &&
        cardUseCase.getCardUi().id != cardUseCase.getCardIds().last()
    ) 1 to StringResources.text(CardStrings.PREVIOUS_CARD) else 2 to null

    private fun nextCardNavigation(): Pair<Int, Message?> = if (cardUseCase.getCardIds().isNotEmpty() &&
        cardUseCase.getCardUi().id != cardUseCase.getCardIds().first()
    ) 1 to StringResources.text(CardStrings.NEXT_CARD) else 2 to null

    private fun describeRelations(relations: List<String>?): Message {
        // Example: null or an empty list gives the no-relations text, while ["A", "B"] gives the
        // plural form for 2 with "A, B".
        return if (relations.isNullOrEmpty()) StringResources.text(CardStrings.NO_RELATIONS) else StringResources.plural(PluralIds.RELATIONS, relations.size, relations.joinToString())
    }

    private fun showMessageOrEmpty(message: String) {
        // An empty product name shows a spinner instead of a title.
        if (message.isNotEmpty()){
            view.setToolbarTitle(message)
        }else{
            view.showSpinner()
        }
    }

    private fun checkSecurPassEnrollment() {
        // The digital secret code screen is shown only when the OS is supported and enrolment is
        // active or reinstalled. Otherwise the SecurPass status is shown, and a failure on error.
        view.showLoader()
        subscribe(securPassRepository.getFullStatus(), {
            if (osDeprecation.isOsUnsupported()) {
                view.showSecurPassStatus(it)
            } else if (it.isUserEnrolledActiveOrReinstall) {
                val card = cardUseCase.getCardUi()
                view.showDigitalSecretCode(card.id, card.hasDigitalSecretCode)
            } else {
                view.showSecurPassStatus(it)
            }
        }, { error -> view.showFailure(error) }
        )
    }

    /**
     * True only when activating, activation is allowed and deactivation is not. Its parameter
     * order differs from shouldDeactivate.
     */
    private fun shouldActivate(
        isActivating: Boolean,
        canActivate: Boolean,
        canDeactivate: Boolean
    ): Boolean = isActivating && canActivate && !canDeactivate

    private fun shouldDeactivate(
        isActivating: Boolean,
        canDeactivate: Boolean,
        canActivate: Boolean
    ): Boolean = !isActivating && canDeactivate && !canActivate

    /**
     * When both rights are true this is false, which lets checkAndToggleService run the action
     * without a dialog.
     */
    private fun shouldAllowToggle(
        isActivating: Boolean,
        canActivate: Boolean,
        canDeactivate: Boolean
    ): Boolean = shouldActivate(isActivating, canActivate, canDeactivate) ||
            shouldDeactivate(isActivating, canDeactivate, canActivate)

    /**
     * True when the rights refuse the requested direction, whatever the other right is.
     */
    private fun isBlockedByState(
        isActivating: Boolean,
        canActivate: Boolean,
        canDeactivate: Boolean
    ): Boolean =
        (isActivating && !canActivate) || (!isActivating && !canDeactivate)

    private fun showConfirmationDialog(
        code: UserFunctionServiceCode,
        relations: List<String>?,
        isActivating: Boolean,
        action: () -> Unit,
        cancel: () -> Unit
    ) {
        // When no string resource exists for the code and direction, no dialog appears and neither
        // callback runs.
        CardFeatureStringResource.getFeatureStringResource(code, isActivating)?.let {
            val pw = join(" ", it.message, describeRelations(relations))
            view.showConfirmationDialog(it.title, pw, action, cancel, code)
        }
    }

    /**
     * checkAndToggleService passes its cancel callback as action here. So the blocking action is
     * cancelled first, then the view is told the service state for isActivating.
     */
    private fun performActionAndNotify(
        code: UserFunctionServiceCode,
        isActivating: Boolean,
        action: () -> Unit
    ) {
        action()
        view.setServiceEnabled(code, isActivating)
    }

    private fun setMenuItem(item: CardHolderMenuItem) {
        selectedMenuItem = item
        // OWNED selects the first tab style; any other item selects the second.
        if (item == CardHolderMenuItem.OWNED) {
            view.updateCardHolderTabs(TabStyleIds.SELECTED, TabStyleIds.UNSELECTED, LoginIds.OWNED_CARDS)
        } else {
            view.updateCardHolderTabs(TabStyleIds.UNSELECTED, TabStyleIds.SELECTED, LoginIds.THIRD_PARTY_CARDS)
        }
    }

    private fun getPageName(): String {
        // The page name sent with analytics follows the selected tab; null counts as own cards.
        return if (selectedMenuItem == CardHolderMenuItem.THIRD_PARTY) {
            "moyens de paiement : cartes bancaires : cartes tiers : details carte"
        } else {
            "moyens de paiement : cartes bancaires : mes cartes : details carte"
        }
    }

    private fun trackPageAction(success: Boolean, tracking: CardActionTracker) {
        // There are four cases from success and isLocking. Success tags the enable or disable
        // event. Failure tags the failure event, with a detail prefixed by the activation or
        // deactivation failure text.
        if (success && isLocking) {
            tagManager.tag(
                tagKey = tracking.eventName(),
                customArguments = *arrayOf(NAV_PAGES to getPageName()),
                customPrefix = "", eventName = tracking.enableTag()
            )
        } else if (success && !isLocking) {
            tagManager.tag(
                tagKey = tracking.eventName(),
                customArguments = *arrayOf(NAV_PAGES to getPageName()),
                customPrefix = "", eventName = tracking.disableTag()
            )
        } else if (!success && isLocking) {
            tagManager.tag(
                tagKey = tracking.failureEventName(),
                customArguments = *arrayOf(
                    NAV_PAGES to getPageName(),
                    CUSTOM_ACTION_FONCTIONNALITE_PLC to "echec activation : ${tracking.failureDetail()}",
                    CUSTOM_TYPE_ERREUR to "echec activation : ${tracking.failureDetail()}"
                ),
                customPrefix = ""
            )
        } else if (!success && !isLocking) {
            tagManager.tag(
                tagKey = tracking.failureEventName(),
                customArguments = *arrayOf(
                    NAV_PAGES to getPageName(),
                    CUSTOM_ACTION_FONCTIONNALITE_PLC to "echec desactivation : ${tracking.failureDetail()}",
                    CUSTOM_TYPE_ERREUR to "echec desactivation : ${tracking.failureDetail()}"
                ),
                customPrefix = ""
            )
        }
    }

    fun getActionStringResource(
        action: CardLockingState,
        locking: Boolean,
        success: Boolean
    ): Int {
        // This when has no else branch, so it must cover every CardLockingState subtype; a new
        // subtype needs a branch here before the code compiles.
        return when (action) {
            is CardLockingState.Locking ->
                CardActionStringResource.getStringLockingResource(locking, success)

            is CardLockingState.CashWithdraw ->
                CardActionStringResource.getStringCashWithdrawResource(locking, success)

            is CardLockingState.RemotePayment ->
                CardActionStringResource.getStringRemotePaymentResource(locking, success)

            is CardLockingState.AbroadPayment ->
                CardActionStringResource.getStringAbroadPaymentResource(locking, success)

            is CardLockingState.RegisterMobilePayment ->
                CardActionStringResource.getStringRegisterMobilePaymentResource(locking, success)

            is CardLockingState.RemoveMobilePayment ->
                CardActionStringResource.getStringRemoveMobilePaymentResource(locking, success)

            is CardLockingState.ResetMobilePayment ->
                CardActionStringResource.getStringResetMobilePaymentResource(locking, success)
        }
    }

    private fun observeCardSelection() {
        // Renders each card state. CardsLoaded goes through handleCardsLoaded. ProductSelected
        // refreshes navigation and the title, then shows the option. Empty in list mode only hides
        // progress, and otherwise shows the no-card error with loading.
        subscribeWith(cardUseCase.getStateSubject()) {
            when {
                it is CardManageState.CardsLoaded -> handleCardsLoaded(it)
                it is CardManageState.Refresh -> view.refreshCards()
                it is CardManageState.ProductSelected -> {
                    showCardList()
                    showMessageOrEmpty(it.cardProductName)
                    view.showCardOption(it)
                }
                it is CardManageState.Empty -> {
                    if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_DISPLAY_CARD_LIST_MODE) && isCardListMode)
                        view.hideProgress()
                    else {
                        view.showNoCardError()
                        view.showLoading()
                    }

                }
                it is CardManageState.Dismiss -> view.showCloseNavigationIcon()
                it is CardManageState.Loading -> view.showCardOption(it)
            }
        }
    }

    private fun observeCardStatus() {
        // A successful lock shows the updated card when one is present. START events launch the
        // matching toggle, and lock goes through onOperationValidated without bypass.
        subscribeWith(cardUseCase.getCardActionSubject()) {
            when {
                it is CardLockingState.Locking && it.state == TaskState.SUCCEEDED -> it.updatedCard?.let { card -> view.showCardDetail(card) }

                it is CardLockingState.Locking && it.state == TaskState.START -> onOperationValidated(false)

                it is CardLockingState.CashWithdraw && it.state == TaskState.START -> toggleCashWithdraw()

                it is CardLockingState.AbroadPayment && it.state == TaskState.START -> toggleGeoblocking()

                it is CardLockingState.RemotePayment && it.state == TaskState.START -> toggleRemotePayment()
            }
        }
    }

    /**
     * NONE is the initial value and means no SecurPass follow-up is pending.
     */
    enum class ActionType{
        NONE, ACTIVATION_CARD, DIGITAL_CARD
    }

    /**
     * Keys of the custom arguments sent with action tags.
     */
    companion object {
        private const val NAV_PAGES = "pages.pageName"
        private const val CUSTOM_ACTION_FONCTIONNALITE_PLC = "custom.actionFonctionnalitePlc"
        private const val CUSTOM_TYPE_ERREUR = "custom.typeErreur"
    }
}
