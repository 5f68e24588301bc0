/*
 * Keeps the ids of cards with an alert as a string set in SharedPreferences under one key.
 * addAlert adds an id only if it is not already there. clearAlert checks a stored card against its
 * status code and drops it when the code is not IN_ALERT, removing the whole key when it was the
 * last id. Writes use apply, so they are not written synchronously.
 */
package unnamed

import android.content.SharedPreferences

import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

class CardAlertStorage(private val sharedPreferences: SharedPreferences) {

    private fun saveCardIds(list: List<String>) {
        with(sharedPreferences.edit()) {
            putStringSet(CARD_ALERT_INFO, list.toSet())
            apply()
        }
    }

    /**
     * Returns true only when the card is stored and its status is IN_ALERT. It returns false for
     * an unknown card, and also for a stored card that is no longer in alert, which is removed as
     * a side effect.
     */
    fun clearAlert(cardId: String, cardStatusCode: CardStatusCode): Boolean {
        var hasValue = false
        var hasUpdatedAlertInfo = false
        if (cardId in getCardIds()) {
            hasValue = !isNotInAlert(cardStatusCode)
            hasUpdatedAlertInfo = !hasValue
        }
        if (hasUpdatedAlertInfo) {
            // If not alert, remove card from sharedpreferences
            val cardIds = getCardIds() as MutableList<String>
            if (cardIds.size > 1) {
                cardIds.remove(cardId)
                saveCardIds(cardIds)
            } else {
                // If there is only one alert left, remove the sharedpreference in whole
                with(sharedPreferences.edit()) {
                    remove(CARD_ALERT_INFO)
                    apply()
                }
            }
        }
        return hasValue
    }

    fun addAlert(cardId: String) {
        val cardIds = getCardIds()
        if (!cardIds.contains(cardId)) {
            val newCardIds = cardIds + cardId
            saveCardIds(newCardIds)
        }
    }

    private fun isNotInAlert(cardStatusCode: CardStatusCode) = cardStatusCode != CardStatusCode.IN_ALERT

    /**
     * A missing key gives an empty list. The order follows the stored set's iteration, not the
     * order in which ids were added.
     */
    fun getCardIds(): List<String> {
        return sharedPreferences.getStringSet(CARD_ALERT_INFO, emptySet())?.toList() ?: emptyList()
    }

    companion object {
        private const val CARD_ALERT_INFO = "CARD_ALERT_INFO"
    }
}
