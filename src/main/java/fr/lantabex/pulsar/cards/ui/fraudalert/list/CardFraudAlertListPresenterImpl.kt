/*
 * Loads a card's fraud alerts, then the blocking setting, and picks between the alert list and the
 * decision-already-sent screen. It also submits a not-confirmed decision when asked. The alerts,
 * the blocked flag and the card info are all read from FraudAlertManager after its loads finish,
 * so the list is built from whatever that manager holds at that moment. Each execute call takes a
 * success callback and then an error callback.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.list

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperationHeader
import fr.lantabex.pulsar.cards.ui.model.fraudalert.toUi
import timber.log.Timber
import unnamed.BasePresenter
import unnamed.CardAlertStorage
import unnamed.CardFraudAlertListPresenter
import unnamed.CardFraudAlertListView
import unnamed.FraudAlertDecisionType
import unnamed.FraudAlertItem
import unnamed.FraudAlertManager
import unnamed.ResourceIds2
import unnamed.SchedulerProvider

internal class CardFraudAlertListPresenterImpl(
    scheduler: SchedulerProvider,
    private val fraudAlertUseCase: FraudAlertManager,
    private val cardUseCase: CardUseCase,
    private val cardPreferencesWrapper: CardAlertStorage
) : BasePresenter<CardFraudAlertListView>(
    scheduler
), CardFraudAlertListPresenter {

    /**
     * One header always comes first, followed by one Operation per manager alert in its order.
     * With no alerts the list is only the header.
     */
    private fun buildItems() = buildList<FraudAlertItem> {
        // First header
        add(
            FraudAlertItem.Header(
                CardFraudAlertOperationHeader(
                    ResourceIds2.fraudAlertHeaderTitle,
                    ResourceIds2.fraudAlertHeaderSubtitle
                )
            )
        )
        // Remaining operations
        fraudAlertUseCase.alerts.map { it.toUi() }.forEach { add(FraudAlertItem.Operation(it)) }
    }

    private fun loadOperations(cardId: String) {
        // If the alert load fails, doubt removal opens with the manager's cardInfo.
        fraudAlertUseCase.loadFraudAlert(cardId).execute(
            {
                // The content is shown once the blocking setting is loaded, even on error
                val loadBlockingSettingDisposable = fraudAlertUseCase.loadBlockingSetting()
                // loadBlockingSetting may return null. Content is then shown straight away.
                if (loadBlockingSettingDisposable != null) {
                    loadBlockingSettingDisposable.execute(
                        {
                            showContent()
                        },
                        {
                            // On error the content still shows, using whatever isBlocked already
                            // holds.
                            showContent()
                            Timber.e(it)
                        }
                    )
                } else {
                    showContent()
                }
            },
            {
                view.showBanner(this.fraudAlertUseCase.cardInfo)
            }
        )
    }

    private fun showContent() {
        // isBlocked is read only after the blocking setting load has finished or failed.
        if (fraudAlertUseCase.isBlocked) {
            view.showLoading()
        } else {
            view.showItems(buildItems())
        }
    }

    override fun onCardIdReceived(cardId: String?) {
        when {
            // A decision is submitted only when there is no alert data. Otherwise the view goes
            // straight to the error state.
            fraudAlertUseCase.hasNoAlertData() -> {
                view.close()

                fraudAlertUseCase.submitDecision(FraudAlertDecisionType.NOT_CONFIRMED_ALERT).execute(
                    {
                        // The alert is stored only if the id resolves to a card. showError runs
                        // either way.
                        cardUseCase.findCardById(cardId)?.id?.let { cardId ->
                            cardPreferencesWrapper.addAlert(cardId)
                        }
                        view.showError()
                    },
                    {
                        Timber.e(Throwable(it))
                        view.onRetry()
                    }
                )
            }
            else -> {
                view.onRetry()
            }
        }
    }

    override fun onFraudSignalClicked() {
        view.showEmpty()
    }

    override fun loadContent(cardId: String?) {
        view.close()

        // Without a card id nothing is loaded: no alert data gives the list from current state,
        // otherwise doubt removal opens with null.
        cardId?.let {
            loadOperations(it)
        } ?: run {
            if (fraudAlertUseCase.hasNoAlertData()) {
                view.showItems(buildItems())
            } else {
                view.showBanner(null)
            }
        }
    }
}
