/*
 * Drives the doubt-removal screen, which sets up the fraud centre and then shows either a
 * fraud-alert card or fraud-alert details with the card's enrolment state. There are two entry
 * paths. loadDoubtRemoval(true, card) starts the fraud-centre init itself and shows the card it
 * was given. Otherwise start() runs the init, checks that doubt removal is enabled, fetches the
 * fraud-alert card details, applies them to the use case, and loads the card together with its
 * SecurPass enrolment status. The isFraudAlert flag links the two paths, so loadDoubtRemoval must
 * run before start() for start() to skip the init.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.doubtremoval

import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardActionsView2
import unnamed.CardApi
import unnamed.CardEntity3
import unnamed.CardFeature
import unnamed.CardPresenter
import unnamed.CardService
import unnamed.FraudAlertManager
import unnamed.ImageLoader
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.TagCategory
import unnamed.findCardsModule
import unnamed.formatParam
import unnamed.isFeatureEnabled
import io.reactivex.rxjava3.core.Single

class DoubtRemovalPresenter(scheduler: SchedulerProvider,
                            private val cardRepository: CardService,
                            private val securPassRepository: SecurPassStatusRepository,
                            private val imageLoader: ImageLoader,
                            private val configuration: AppConfiguration,
                            private val fraudAlertRepository: CardApi,
                            private val useCase: FraudAlertManager) :
        BasePresenter<CardActionsView2>(scheduler),
        CardPresenter {

    /**
     * Holds the last card mapped by loadCardWithEnrolment; it stays null until the first
     * successful card fetch.
     */
    private var card: Card? = null
    /**
     * When true, loadDoubtRemoval has already started the fraud-center init, so start() skips
     * it.
     */
    private var isFraudAlert : Boolean = false

    /**
     * Uses the normal display calls. A null fraudCenterInfo or null phone becomes "", so the
     * screen falls back to the info box.
     */
    private fun showFraudAlertInfo() {
        val phone = useCase.fraudCenterInfo?.phone ?: ""
        when {
            phone.isNotEmpty() -> view.displayFraudCenterInfo(phone)
            else -> view.displayInfoBox()
        }
    }

    /**
     * Makes the same phone-or-info-box choice as showFraudAlertInfo but uses the error variants.
     * Every failure path in this presenter ends here.
     */
    private fun showPhoneNumber() {
        val phone = useCase.fraudCenterInfo?.phone ?: ""
        when {
            phone.isNotEmpty() -> view.displayFraudCenterInfoOnError(phone)
            else -> view.displayInfoBoxOnError()
        }
    }

    /**
     * A null entity skips the card display, but the phone info and loaded state still appear.
     */
    private fun showFraudAlertCard(cardEntity: CardEntity3?) {
        cardEntity?.let { view.showCard(it.toCardUi()) }
        showPhoneNumber()
        view.showLoaded()
    }

    /**
     * The zip fails only if the card fetch fails, because enrolment errors become onError. A card
     * failure takes the error branch below.
     */
    private fun loadCardWithEnrolment(cardId: String) {
        Single.zip(cardRepository.getCard(cardId),
                // A failed enrolment lookup is mapped to onError so the card still loads
                securPassRepository.getFullStatus().onErrorReturn { SecurPassEnrolmentStatus.onError },
                ::Pair)
                .subscribeSingle(
                        {
                            val (cardEntity, securPassStatus) = it

                            card = cardEntity.toCardUi()

                            card?.let {
                                view.showCard(it)
                                // Builds the visual URI from the module base formatted for
                                // CARD_MINI_VISUAL, then adds the visual name and ".mini.png". For
                                // example, a visualName of "gold" ends in "gold.mini.png".
                                val uri = configuration.findCardsModule().formatParam(TagCategory.CARD_MINI_VISUAL) + it.visualName + ".mini.png"
                                loadCardMiniVisual(uri)

                                // A failed enrolment lookup shows error info with the loaded
                                // state, a locally enrolled user gets full success, and any other
                                // status shows info with success but no action.
                                when {
                                    securPassStatus == SecurPassEnrolmentStatus.onError -> {
                                        showPhoneNumber()
                                        view.showLoaded()
                                    }
                                    securPassStatus.isUserEnrolledLocally -> view.showSuccess()
                                    else -> {
                                        showFraudAlertInfo()
                                        view.showSuccessWithoutAction()
                                    }
                                }
                            }
                        },
                        {
                            // The card fetch failed, so the screen shows error contact info and
                            // stops loading.
                            showPhoneNumber()
                            view.showLoaded()
                        })
    }

    override fun loadDoubtRemoval(isFraudAlert: Boolean, cardEntity: CardEntity3?) {
        // The flag is stored before branching so that a later start() sees it. When it is false
        // this method loads nothing.
        this.isFraudAlert = isFraudAlert
        if(isFraudAlert) {
            // Success and failure show the same card, so an init failure does not block the
            // screen.
            useCase.initFraudCenter(configuration.bank.bankCode).subscribeCompletable(
                    {
                        showFraudAlertCard(cardEntity)
                    },
                    {
                        showFraudAlertCard(cardEntity)
                    })
        }
    }

    override fun onDoubtRemovalClick(isLimitState: Boolean) {
        // A limit state shows the empty state, and any other state shows the error.
        if(isLimitState) {
            view.showEmptyState()
        }
        else {
            view.showError()
        }
    }

    fun loadCardMiniVisual(cardMinivisualUrl: String) {
        // A failed image fetch offers a retry; the card itself is already shown.
        imageLoader.fetchBitmap(cardMinivisualUrl).subscribeSingle(
                { view.showCardImage(it)},
                { view.showRetry() })
    }

    override fun start() {
        // Runs only when loadDoubtRemoval has not already started the init.
        if (!isFraudAlert) {
            useCase.initFraudCenter(configuration.bank.bankCode).subscribeCompletable(
                    {
                        // The view is closed only when the init succeeds; the error branch below
                        // never calls close().
                        view.close()
                        if (isDoubtRemovalAvailable()) {
                            loadFraudAlertDetails()
                        } else {
                            showFraudAlertInfo()
                            view.showSuccessWithoutAction()
                        }
                    },
                    {
                        if (isDoubtRemovalAvailable()) {
                            loadFraudAlertDetails()
                        } else {
                            // After an init failure the info box is shown directly, without
                            // looking up the phone number.
                            view.displayInfoBox()
                            view.showSuccessWithoutAction()
                        }
                    })
        }
    }

    private fun loadFraudAlertDetails() {
        fraudAlertRepository.getCardDetails().subscribeSingle(
                {
                    // An empty cardId is treated as no fraud-alert card and shows error contact
                    // info.
                    if (it.cardId.isNotEmpty()) {
                        // Apply the fraudAlert card
                        useCase.applyFraudAlert(it)
                        // The details are applied to the use case before the card loads.
                        loadCardWithEnrolment(it.cardId)
                    } else {
                        showPhoneNumber()
                        view.showLoaded()
                    }
                },
                {
                    showPhoneNumber()
                    view.showLoaded()
                })

    }

    /**
     * Both the app feature flag and the user's DOUBT_REMOVAL function must be enabled.
     */
    private fun isDoubtRemovalAvailable() = configuration.isFeatureEnabled(CardFeature.CARD_FEATURE_FRAUD_ALERT_DOUBT_REMOVAL) && useCase.isFunctionEnabled(UserFunctionServiceCode.DOUBT_REMOVAL)
}
