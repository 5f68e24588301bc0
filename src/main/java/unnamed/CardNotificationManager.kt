/*
 * Keeps the card list for a notification settings screen, tracks whether the user toggled a card,
 * and sends the selected card ids with the given setting codes to the notifications repository.
 * setCardUiList must be called before toggleCard or saveNotificationSettings, because both work on
 * the stored list. Replacing the list clears the change flag, and saving clears it before the
 * request is built.
 */
package unnamed

import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import io.reactivex.rxjava3.core.Single

class CardNotificationManager(
    private val coachAccountsRepository: CoachAccountsMenigaRepository,
    private val coachNotificationsRepository: CoachNotificationsRepository,
) {
    private var hasChanges: Boolean = false

    private var cardUiList: List<CardItem> = mutableListOf()

    fun reset() {
        hasChanges = false
        cardUiList = mutableListOf()
    }

    fun getCoachAccounts(): Single<List<Account>> {
        return coachAccountsRepository.getNotificationsAccounts()
    }

    fun setCardUiList(cardUiList: List<CardItem>) {
        reset()
        this.cardUiList = cardUiList
    }

    fun toggleCard(cardId: String) {
        val card = cardUiList.find { cardItem -> cardItem.cardId == cardId }
        // Flips selection in place on the stored CardItem objects. An id that is not in the list
        // makes card null, and the !! then throws NullPointerException.
        card?.selected = !card!!.selected

        hasChanges = true
    }

    fun hasPartialChanges(): Boolean {
        // True only after a toggle that still leaves at least one card selected.
        return hasChanges && !isNoneSelected()
    }

    fun getCardUiList(): List<CardItem> {
        return cardUiList
    }

    fun isNoneSelected(): Boolean {
        return cardUiList.isEmpty() || cardUiList.none { it.selected }
    }

    fun saveNotificationSettings(
        notificationIds: List<String>,
        notificationSettingsCodes: List<String>
    ): Single<List<CoachNotifications>> {
        hasChanges = false
        if (cardUiList.isEmpty()) {
            return Single.error(IllegalArgumentException("Liste des cartes vide"))
        }

        // Every setting code gets the same list of selected card ids.
        val cardIds = cardUiList.filter { it.selected }.map { it.cardId }
        val notificationSettings =
            notificationSettingsCodes.map { ThresholdSettings.toSetting(it, cardIds) }
        return coachNotificationsRepository.updateNotification(
            NotificationBundle(
                notificationIds = notificationIds,
                settings = notificationSettings
            )
        )
    }
}
