package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Every key starts with a hash of the current user's bank code and user id, so each user on the
 * device keeps separate filters, searches and first-access flag.
 */
class IntradayPreferences(
    private val configuration: AppConfiguration,
    private val androidUserPreferencesWrapper: UserPreferencesStore,
    private val hashComputer: HashComputer
) {

    /**
     * Observe the account filter stored in preferences.
     *
     * @return the last account filter used.
     */
    fun observeAccountFilter(): Single<IntradayAccountFilter> {
        return Single.fromCallable(::loadAccountFilter)
    }

    /**
     * Observe the currency filter stored in preferences.
     *
     * @return the last currency filter used.
     */
    fun observeCurrencyFilter(): Single<CurrencyFilter> {
        return Single.fromCallable(::loadCurrencyFilter)
    }

    /**
     * Observe the latest searches.
     *
     * @return the last accounts used in search.
     */
    fun observeLastAccounts(): Single<Set<String>> {
        return Single.fromCallable(::loadLastAccounts)
    }

    /**
     * Save an account searched in the preferences.
     *
     * @param account of the searched account.
     */
    fun addSearchedAccount(account: String) {
        // Keeps at most LAST_ACCOUNTS_LIMIT searches. When full, the first element in the stored
        // set's iteration order is dropped: {A, B} plus C gives {B, C}, and {A, B} plus A gives
        // {B, A}. Below the limit, adding a known account leaves the set unchanged.
        saveSearchedAccounts(
            if (lastAccount.size < LAST_ACCOUNTS_LIMIT) {
                lastAccount + account
            } else {
                lastAccount
                    .drop(1)
                    .plus(account)
                    .toSet()
            }
        )
    }

    /**
     * Check if it is the first access on intraday.
     *
     * @return true if it is the first access on intraday.
     */
    fun isFirstAccess(): Boolean {
        // Reads false until setFirstAccess has stored a value for this user.
        return androidUserPreferencesWrapper
            .getBoolean(key = "$storageKey-intraday_first_access", default = false)
    }

    /**
     * Save the account filter in the preferences.
     *
     * @param value the value of the account.
     */
    fun saveAccountFilter(
        value: String?
    ) {
        androidUserPreferencesWrapper
            .putString(key = "$storageKey-intraday_account", value = value)
    }

    /**
     * Save the currency filter in the preferences.
     *
     * @param value the value of the currency
     */
    fun saveCurrencyFilter(
        value: String?
    ) {
        androidUserPreferencesWrapper
            .putString(key = "$storageKey-intraday_currency", value = value)
    }

    /**
     * Set the first access to the tray intraday.
     *
     * @param value the boolean of the first access.
     */
    fun setFirstAccess(value: Boolean) {
        androidUserPreferencesWrapper
            .putBoolean(key = "$storageKey-intraday_first_access", value = value)
    }

    /**
     * A null returned by the store is read as an empty set.
     */
    private val lastAccount
        get(): Set<String> {
            return androidUserPreferencesWrapper
                .getStringSet(key = "$storageKey-intraday_account_searched", default = emptySet())
                ?: emptySet()
        }

    /**
     * Recomputed on each access, so a change of current user switches every key without rebuilding
     * this object.
     */
    private val storageKey
        get() = hashComputer.compute(value = configuration.currentUser().bankCode + "-" + configuration.currentUser().userIdWithSecondaryId)

    private fun saveSearchedAccounts(value: Set<String>) {
        androidUserPreferencesWrapper
            .putStringSet(key = "$storageKey-intraday_account_searched", value = value)
    }

    /**
     * No stored value means no filter; any stored string becomes the selected account.
     */
    private fun loadAccountFilter(): IntradayAccountFilter {
        return androidUserPreferencesWrapper
            .getString(key = "$storageKey-intraday_account", default = null)
            ?.let(::IntradayAccountFilterAccountId)
        ?: IntradayAccountNoFilter

    }

    /**
     * No stored value means no filter; any stored string becomes the selected currency.
     */
    private fun loadCurrencyFilter(): CurrencyFilter {
        return androidUserPreferencesWrapper
            .getString(key = "$storageKey-intraday_currency", default = null)
            ?.let(::IntradayCurrencyFilterLabel)
        ?: IntradayCurrencyNoFilter
    }

    private fun loadLastAccounts(): Set<String> {
        return lastAccount
    }

    companion object {
        private const val LAST_ACCOUNTS_LIMIT = 2
    }

}
