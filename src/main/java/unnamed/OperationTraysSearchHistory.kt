/*
 * Stores three things in user preferences for the signed-in user: a short history of account ids,
 * recent search suggestions kept as JSON strings, and a welcome-shown flag. Every key is prefixed
 * with the current user's bank code and user id, read again at each call, so a change of user
 * changes which history is read and written. Suggestions are serialized by the JSON converter on
 * write and deserialized on read.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel
import io.reactivex.rxjava3.core.Single

class OperationTraysSearchHistory(
        private val pulsarConfiguration: AppConfiguration,
        androidUserPreferencesWrapper: UserPreferencesStore,
        objectMapper: JsonConverter) {

    private val preferences = androidUserPreferencesWrapper
    private val objectMapper = objectMapper

    private fun getUserKeyPrefix() =
            "${pulsarConfiguration.currentUser.bankCode}-${pulsarConfiguration.currentUser.userId}"

    private val lastAccount: Set<String>
        get() = preferences.getStringSet("${getUserKeyPrefix()}-$HISTORY_ACCOUNTS_KEY", emptySet())!!

    private fun getSuggestions() =
            preferences.getStringSet("${getUserKeyPrefix()}-$SEARCH_SUGGESTIONS_KEY", emptySet())!!

    /**
     * Each stored string is parsed into a search item, in the set's iteration order.
     */
    private fun toSuggestionItems(jsonItems: Set<String>): List<OperationTraysViewSearchItemModel> {
        return jsonItems.map { objectMapper.deserializeWithTypeRef(content = it, valueTypeRef = SearchItemTypeReference()) }.toList()
    }

    fun getSearchSuggestions() = toSuggestionItems(getSuggestions())

    private fun serializeItem(item: OperationTraysViewSearchItemModel): String = objectMapper.serialize(item)

    /**
     * Keeps at most two ids. Below two it just adds the id; at two it drops the first id in
     * iteration order, then adds. For example {a, b} + c gives {b, c}, while {a, b} + b gives {b},
     * because the set absorbs the duplicate.
     */
    fun addRecentAccount(accountId: String) {
        val history = lastAccount

        saveRecentAccounts(if (history.size < 2) {
            history + accountId
        } else {
            (history.drop(1) + accountId).toSet()
        })
    }

    /**
     * Same rule with a cap of five serialized suggestions; an item whose JSON equals a stored
     * string is not added twice.
     */
    fun addSuggestion(suggestion: OperationTraysViewSearchItemModel) {
        val history = getSuggestions()

        saveSuggestions(if (history.size < 5) {
            history + serializeItem(suggestion)
        } else {
            (history.drop(1) + serializeItem(suggestion)).toSet()
        })
    }

    private fun saveRecentAccounts(history: Set<String>) {
        preferences.putStringSet("${getUserKeyPrefix()}-$HISTORY_ACCOUNTS_KEY", history)
    }

    private fun saveSuggestions(history: Set<String>) {
        preferences.putStringSet("${getUserKeyPrefix()}-$SEARCH_SUGGESTIONS_KEY", history)
    }

    /**
     * fromCallable defers the preference read until subscription, so the set reflects the store at
     * that moment.
     */
    fun observeLastAccount(): Single<Set<String>> {
        return Single.fromCallable {
            lastAccount
        }
    }

    fun setWelcomeShown(isShown: Boolean) {
        preferences.setBoolean("${getUserKeyPrefix()}$WELCOME_KEY", isShown)
    }

    fun isWelcomeShown(): Boolean {
        return preferences.getBoolean("${getUserKeyPrefix()}$WELCOME_KEY", false)
    }

    /**
     * Carries the generic item type to the converter so each string deserializes into
     * OperationTraysViewSearchItemModel.
     */
    private class SearchItemTypeReference : TypeReference<OperationTraysViewSearchItemModel>()

    private companion object {

        const val WELCOME_KEY = "operation_trays_view_welcome_key"
        const val HISTORY_ACCOUNTS_KEY = "operation_trays_view_history_accounts_registered"
        const val SEARCH_SUGGESTIONS_KEY = "operation_trays_view_search_suggestions_registered"
    }
}
