/*
 * Reads and saves the user's functional preference flags through the user repository, as Rx
 * Singles and Completables. Reads load the whole list and take the entry of the wanted type,
 * falling back to a default when it is missing. Saves send a one-item list and, once complete,
 * clear the cached functional preferences; the map flag is also mirrored into local prompt
 * preferences.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferenceType
import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferences
import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class UserPreferencesManager(
    private val userBapiRepository: UserRepository,
    private val configuration: AppConfiguration,
    private val userSharedPreferences: PromptPreferences,
    private val cacheManager: ResourceRegistry,
) {

    /**
     * A missing entry reads as true, but unlike observePrefOrDefault a load error is passed on,
     * not replaced.
     */
    fun observeAdvancedBanking(): Single<Boolean> {
        return userBapiRepository.loadPreferences().flatMap { document ->
            val value = document.firstOrNull { it.preferenceType == UserFunctionalPreferenceType.ADVANCED_BANKING }?.enabled ?: true
            Single.just(value)
        }
    }

    fun observeTransactionsOrdering(isAggregated: Boolean = false): Single<Boolean> {
        // Configuration flag, false when unset; used when the preference is missing or loading
        // fails.
        val defaultValue = configuration.findAccountsConfiguration().getBooleanParam(AccountsParamKey.IS_SORTING_BY_ACCOUNTING_DATE, false)

        return if (isAggregated) {
            // Always false when aggregated
            Single.just(false)
        } else {
            observePrefOrDefault(UserFunctionalPreferenceType.TRANSACTIONS_ORDERING, defaultValue)
        }
    }

    fun observeShowMapPreference(): Single<List<UserFunctionalPreferences>> {
        // Emits the list unchanged and caches the SHOW_MAP flag locally as a side effect, true
        // when absent.
        return userBapiRepository.loadPreferences().doOnSuccess { response ->
            val shouldShowMap = response.firstOrNull { it.preferenceType == UserFunctionalPreferenceType.SHOW_MAP }?.enabled ?: true
            userSharedPreferences.setMapVisible(shouldShowMap)
        }
    }

    fun updateShowMapPreference(shouldShowMap: Boolean): Completable {
        // The local flag changes only after the save completes.
        return userBapiRepository.savePreferences(listOf(UserFunctionalPreferences(UserFunctionalPreferenceType.SHOW_MAP, shouldShowMap)))
            .doOnComplete { userSharedPreferences.setMapVisible(shouldShowMap) }
    }

    fun observeDeferPayment(): Single<Boolean> = observePrefOrDefault(UserFunctionalPreferenceType.DEFER_PAYMENT, true)

    fun observeDisplayEerd(): Single<Boolean> = observePrefOrDefault(UserFunctionalPreferenceType.DISPLAY_EERD, true)

    fun observeOptimizePayment(): Single<Boolean> = observePrefOrDefault(UserFunctionalPreferenceType.OPTIMIZE_PAYMENT, true)

    fun updateAdvancedBanking(activated: Boolean): Completable {
        // updatePref's cache clearing runs before the account item filtering, both only after a
        // successful save.
        return updatePref(UserFunctionalPreferenceType.ADVANCED_BANKING, activated)
            .doOnComplete { cacheManager.filterAccountItems() }
    }

    fun updateTransactionsOrdering(isSortedByAccounting: Boolean): Completable {
        return updatePref(UserFunctionalPreferenceType.TRANSACTIONS_ORDERING, isSortedByAccounting)
    }

    /**
     * Local value only, set by the last map load or successful map update.
     */
    fun getMapPreference(): Boolean = userSharedPreferences.shouldShowMap()

    fun disableDisplayEerd(): Completable = updatePref(UserFunctionalPreferenceType.DISPLAY_EERD, false)

    /**
     * await suspends until the save completes and throws its error if it fails.
     */
    suspend fun updateDeferPayment(enabled: Boolean) = updatePref(UserFunctionalPreferenceType.DEFER_PAYMENT, enabled).await()

    suspend fun updateOptimizePayment(enabled: Boolean) = updatePref(UserFunctionalPreferenceType.OPTIMIZE_PAYMENT, enabled).await()

    /**
     * Errors while loading also yield defaultValue. Example: no entry with default true gives
     * true; an entry with enabled false gives false.
     */
    private fun observePrefOrDefault(type: UserFunctionalPreferenceType, defaultValue: Boolean): Single<Boolean> {
        return userBapiRepository.loadPreferences().flatMap { document ->
            val preference = document.firstOrNull { it.preferenceType == type }
            val isPreferenceEnabled = preference?.enabled ?: defaultValue
            Single.just(isPreferenceEnabled)
        }.onErrorReturnItem(defaultValue)
    }

    private fun updatePref(type: UserFunctionalPreferenceType, status: Boolean): Completable {
        return userBapiRepository
            .savePreferences(listOf(UserFunctionalPreferences(preferenceType = type, enabled = status)))
            .doOnComplete {
                cacheManager.removeResources(ConsentCategory.FUNCTIONAL_PREFERENCES)
            }
    }
}
