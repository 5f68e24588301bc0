/*
 * Builds the list of cards a user can follow for a coach notification, lets the user check and
 * uncheck them, and saves the choice. start resets the card manager and loads accounts.
 * processAccounts keeps the eligible cards, turns them into CardItems that are pre-checked when
 * their id is already selected, and stores them in the manager. The list the manager returns is
 * what gets drawn, toggled and weighed by refreshButtons, so the manager holds the state shared by
 * display, buttons and saving.
 */
package fr.lantabex.pulsar.coach.ui.notifications.cardschoice

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import unnamed.Account
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardItem
import unnamed.CardListItem3
import unnamed.CardNotificationManager
import unnamed.CardsChoicePresenterContract
import unnamed.CoachNotificationFilter
import unnamed.PaymentListView
import unnamed.PfmCard
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.ThresholdLabels
import unnamed.toAccountItem

class NotificationsCardsChoicePresenter(
  scheduler: SchedulerProvider,
  private val tagManager: AnalyticsTagger,
  private val notificationsCardsChoiceUseCase: CardNotificationManager,
  private val notificationsUseCase: CoachNotificationFilter
) :
  BasePresenter<PaymentListView>(
    scheduler
  ),
  CardsChoicePresenterContract {

  /**
   * Only non-aggregated accounts count. An active card passes whenever isCardsNpsType holds;
   * otherwise isCardsOthersType must hold and the card must be deferred debit. If neither flag is
   * set, no card passes.
   */
  private fun processAccounts(accounts: List<Account>) {
    val cardList = ArrayList<CardItem>()
    accounts
      .filterNot { account -> account.aggregated }
      .forEach { account ->
        account.cards
          .filter { card ->
            isActiveCard(card) && (notificationsUseCase.isCardsNpsType || (notificationsUseCase.isCardsOthersType && card.isDeferredDebit))
          }
          .forEach { card ->
            if (!cardList.any { accountItem -> accountItem.cardId == card.pfmId }) cardList.add(
              card.toAccountItem(
                account.contractLabel.orEmpty(),
                notificationsUseCase.selectedIds.contains(card.pfmId)
              )
            )
          }
      }

    // The cards are stored in the manager and then read back, so the display uses what the manager
    // returns, the same list toggleCard later changes.
    notificationsCardsChoiceUseCase.setCardUiList(cardList)
    displayCards(notificationsCardsChoiceUseCase.getCardUiList())
  }

  private fun refreshButtons() {
    // Both flags come from the manager's selection, so this runs after every toggle and after each
    // save outcome.
    view.setLoading(notificationsCardsChoiceUseCase.isNoneSelected())
    view.setRefreshing(notificationsCardsChoiceUseCase.hasPartialChanges())
  }

  private fun loadAccounts() {
    view.onRetry()

    // An empty account list and a failed request both end with hideContent; only a non-empty list
    // reaches processAccounts.
    notificationsCardsChoiceUseCase.getCoachAccounts()
      .execute({ accounts ->
        if (accounts.isNotEmpty()) {
          view.onRefresh()

          processAccounts(accounts)
        } else {
          view.hideContent()
        }
      }, {
        view.hideContent()
      })
  }

  /**
   * A toggle redraws the whole list from the manager rather than one row, then updates the buttons
   * from the new selection.
   */
  override fun onCardChecked(cardId: String) {
    notificationsCardsChoiceUseCase.toggleCard(cardId)
    displayCards(notificationsCardsChoiceUseCase.getCardUiList())

    refreshButtons()
  }

  /**
   * Rebuilds every row each time: the header first, then one row per card sorted by label. An
   * empty list shows only the header.
   */
  fun displayCards(cardList: List<CardItem>) {
    val list = mutableListOf<CardListItem3>()
    list.add(CardListItem3.HeaderItem(StringResources.fromResource(ThresholdLabels.cardsChoiceHeader)))
    val listSorted = cardList.sortedWith(CardComparator())

    for (card in listSorted) {
      list.add(
        CardListItem3.CardRowItem(
          card.cardId,
          card.title,
          card.subtitle,
          card.label,
          card.contractLabel,
          card.imageUrl,
          card.isChecked,
          card.cardType,
          card.isDeferredDebit
        )
      )
    }
    view.showItems(list)

  }

  override fun onSave() {
    tagManager.tag("comptes_application_Clickevent_alerte_choixdescartesasuivre_enregistrer")
    view.showError()

    // The message ids and the setting key both come from the current notification type. Success
    // and failure each refresh the buttons, so they match the manager's state after the attempt.
    notificationsCardsChoiceUseCase.saveNotificationSettings(
      CoachNotificationIdEnum.messageIdsFor(notificationsUseCase.notificationType),
      listOf(notificationsUseCase.notificationType.settingKey)
    )
      .execute({
        view.showContent()
        refreshButtons()
      }, {
        view.showEmpty()
        refreshButtons()
      })
  }

  override fun start() {
    // reset runs before loadAccounts so a restart keeps no cards or checks from an earlier run.
    notificationsCardsChoiceUseCase.reset()
    loadAccounts()
    view.setRefreshing(false)
  }

  private fun isActiveCard(card: PfmCard): Boolean {
    // A card is active only with a non-empty pfmId and the ACTIVE status code, so cards without an
    // id never reach the dedupe or the selection lookup.
    return !card.pfmId.isNullOrEmpty() && card.cardStatus.code == CardStatusCode.ACTIVE.code
  }
}
