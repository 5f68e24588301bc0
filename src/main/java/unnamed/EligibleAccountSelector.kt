/*
 * Keeps an in-memory set of selected account ids and mirrors those choices into the quick-balance
 * and augmented quick-balance settings in userParameters. getEligibleAccounts picks its repository
 * source from a feature flag. In plain mode it preselects the first account when nothing is
 * selected, then marks each account as selected or not from the set. saveSelectedAccounts writes
 * the chosen accounts back into both settings and their activation flags. getSelectedAccounts does
 * not use the set; it reads the selection stored on the user returned by the session manager.
 * Methods that change stored settings end by calling updateBiometrySuggestion, so it sees the new
 * values.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity
import fr.lantabex.pulsar.sdk.domain.model.quickbalance.AugmentedQuickBalanceAccountInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class EligibleAccountSelector(
    private val configuration: AppConfiguration,
    private val easyBalanceRepository: QuickBalanceRepository,
    private val loginUserManager: UserSessionManager,
) {

    // region Configuration

    private val userParameters: UserParameters
        get() = configuration.userParameters

    val isEligibleForSecurPass
        get() = configuration.isQuickBalanceActivated()

    val isSecurPassActivated
        get() = configuration.isQuickBalanceDisplayed()

    /**
     * Puts both settings back to no selection, inactive but displayed, and empties the in-memory
     * set before the biometry suggestion is refreshed.
     */
    fun resetConfiguration() {
        userParameters.augmentedQuickBalanceConfiguration.selectedAccounts = ArrayList()
        userParameters.augmentedQuickBalanceConfiguration.isActivated = false
        userParameters.augmentedQuickBalanceConfiguration.isDisplayed = true

        userParameters.quickBalanceConfiguration.selectedAccountId = null
        userParameters.quickBalanceConfiguration.isActivated = false
        userParameters.quickBalanceConfiguration.isDisplayed = true

        selectedAccountIds.clear()

        loginUserManager.updateBiometrySuggestion()
    }

    // region Account synthesis

    fun clearEasyBalance() {
        easyBalanceRepository.clear()
    }

    val isOfflineTokenExpired: Boolean
        get() = userParameters.offlineRefreshToken.hasExpired()

    fun getEasyBalanceState(): Completable =
        easyBalanceRepository.getState()

    /**
     * The feature flag is read twice, once to choose the source and once to allow preselection, so
     * preselection happens only in plain mode. Example in plain mode: items [A, B] with an empty
     * set make A selected, so the result is A=true and B=false. In augmented mode with an empty
     * set, every result is false.
     */
    fun getEligibleAccounts(): Single<List<AugmentedAccountDetails>> =
        (if (LoginFeatureConfig.isAugmentedQuickBalanceEnabled(configuration)) {
            easyBalanceRepository.getEligibleAugmentedSynthesis(userParameters.augmentedQuickBalanceConfiguration.pfmIndicator)
                .map { synthesisList ->
                    synthesisList.map {
                        it.toAccountSynthesis(configuration, configuration.userParameters.augmentedQuickBalanceConfiguration.pfmIndicator)
                    }
                }
        } else {
            easyBalanceRepository.getEasyBalanceItems()
                .map { response -> response.map { it.toEasyBalanceSynthesis(configuration) } }
        })
            // Preselects the first eligible account when none is selected yet
            .doOnSuccess { eligibleAccounts ->
                if (eligibleAccounts.isNotEmpty() && selectedAccountIds.isEmpty() && !LoginFeatureConfig.isAugmentedQuickBalanceEnabled(configuration)) {
                    // This runs in doOnSuccess before the final map, so the preselected id is
                    // already in the set when the selected flags are computed.
                    eligibleAccounts.firstOrNull()?.accountId?.id?.let { selectAccount(it) }
                }
            }
            .map { eligibleAccounts ->
                eligibleAccounts.map {
                    it.toAccountModel(selectedAccountIds.contains(it.accountId.id))
                }
            }

    // region Selected account ids

    var selectedAccountIds: MutableSet<String> = mutableSetOf()
        /**
         * Only reassignment is private; callers can still change the contents. The set instance is
         * never replaced, only cleared and refilled.
         */
        private set

    /**
     * No user gives the "user is mandatory" error. In plain mode, a null selectedAccountId makes
     * the inner expression null and gives the "configured account" error. In augmented mode the
     * repository call always returns a Single, even for an empty id list, so that error does not
     * arise there. Every returned account is marked selected.
     */
    fun getSelectedAccounts(): Single<List<AugmentedAccountDetails>> {
        val user = loginUserManager.findUser(userParameters.userId, userParameters.loginConfiguration.secondaryIdentifier)
        return if (user != null) {
            (if (LoginFeatureConfig.isAugmentedQuickBalanceEnabled(configuration)) {
                easyBalanceRepository.getAugmentedSynthesis(user.augmentedQuickBalanceConfiguration.selectedAccounts.mapNotNull { it.selectedAccountId }, user.augmentedQuickBalanceConfiguration.pfmIndicator)
                    .map { synthesisList -> synthesisList.map { it.toAccountSynthesis(configuration, configuration.userParameters.augmentedQuickBalanceConfiguration.pfmIndicator) } }
            } else {
                // Plain mode stores at most one account, so the result list has at most one
                // element.
                user.quickBalanceConfiguration.selectedAccountId?.let {
                    easyBalanceRepository.getEasyBalanceItem(it)
                        .map { item -> listOf(item.toEasyBalanceSynthesis(configuration)) }
                }
            })?.map { accountList -> accountList.map { it.toAccountModel(true) } }
                ?: Single.error(IllegalStateException("A configured account is mandatory"))
        } else {
            Single.error(IllegalStateException("A user is mandatory"))
        }
    }

    /**
     * When the augmented list is empty, the in-memory set is left unchanged, but the plain-mode id
     * is still reassigned.
     */
    fun selectFirstAccount() {
        userParameters.augmentedQuickBalanceConfiguration.selectedAccounts.firstOrNull()?.selectedAccountId?.id?.let { selectAccount(it) }
        userParameters.quickBalanceConfiguration.selectedAccountId = userParameters.augmentedQuickBalanceConfiguration.getFirstInternalAccountId()
    }

    /**
     * The default clearFirst=true keeps a single selection; false adds to it. Because this is a
     * set, adding an id twice has no effect.
     */
    fun selectAccount(accountId: String, clearFirst: Boolean = true) {
        if (clearFirst) selectedAccountIds.clear()

        selectedAccountIds.add(accountId)
    }

    /**
     * Duplicate ids in the input collapse into one entry.
     */
    fun setSelectedAccounts(selectedAccounts: List<String>) {
        selectedAccountIds.clear()
        selectedAccountIds.addAll(selectedAccounts)
    }

    /**
     * Keeps the display flags of both settings equal.
     */
    fun setDisplayed(displayed: Boolean) {
        userParameters.quickBalanceConfiguration.isDisplayed =
            displayed
        userParameters.augmentedQuickBalanceConfiguration.isDisplayed =
            displayed

        loginUserManager.updateBiometrySuggestion()
    }

    // region Configuration saving

    fun filterSelectedAccounts(accounts: List<AugmentedAccountDetails>): List<AugmentedAccountDetails> =
        accounts.filter { selectedAccountIds.contains(it.accountId) }

    /**
     * The augmented list is rebuilt from scratch. onEach appends an entry for each account and
     * passes the list through unchanged, so its ids also replace the in-memory set.
     */
    fun saveSelectedAccounts(selectedAccounts: List<AugmentedAccountDetails>) {
        userParameters.augmentedQuickBalanceConfiguration.selectedAccounts.clear()
        setSelectedAccounts(selectedAccounts.onEach {
            userParameters.augmentedQuickBalanceConfiguration.selectedAccounts.add(
                AugmentedQuickBalanceAccountInfo(
                    AccountIdEntity(it.bankId, it.accountId),
                    it.isInternal
                )
            )
        }.map { it.accountId })
        // This must run after the augmented list is rebuilt, because the plain-mode id is derived
        // from it.
        userParameters.quickBalanceConfiguration.selectedAccountId = userParameters.augmentedQuickBalanceConfiguration.getFirstInternalAccountId()

        // The two activation flags can differ. If getFirstInternalAccountId yields null, plain
        // mode becomes inactive while augmented mode stays active as long as any account was
        // saved.
        userParameters.quickBalanceConfiguration.isActivated =
            userParameters.quickBalanceConfiguration.selectedAccountId != null
        userParameters.augmentedQuickBalanceConfiguration.isActivated =
            selectedAccounts.isNotEmpty()

        loginUserManager.updateBiometrySuggestion()
    }

    // endregion
}
