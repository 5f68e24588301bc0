/*
 * Loads synthesis views of the user's contracts from the SYNTHESIS endpoint and caches the
 * results. The queries differ only in their product-family, userPfmRef and
 * characteristics-indicator parameters. Every mutating method reads the unfiltered list through
 * getCachedAccounts and maps it with one transform from this package. It then passes the result to
 * cached(ACCOUNTS_LIST, true) and drops the value, so callers must read the list again to see the
 * change.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import unnamed.SessionCacheKey.ACCOUNTS_LIST
import unnamed.AccountType
import unnamed.CachedResourceRepository
import unnamed.ContractFeature
import unnamed.DefaultCacheKey
import unnamed.EndpointType
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.SessionState
import unnamed.applyIf
import unnamed.removeMatchingEvents
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class ContractSynthesisService(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Each pair is a query parameter name and its value, handed to getResource in the params list.
     */
    private val insuranceProductFamily = PFM_LOAD_TYPE_PARAMETER to AccountType.ASSURANCE.code

    private val currentAccountProductFamily = PFM_LOAD_TYPE_PARAMETER to AccountType.COMPTE_COURANT.code

    /**
     * Joined into one comma-separated value through ProductFamilyLabelMapper, e.g. two types with
     * codes A and B give "A,B".
     */
    private val synthesisProductFamilies = PFM_LOAD_TYPE_PARAMETER to listOf(
        AccountType.COMPTE_COURANT,
        AccountType.CREDIT_RENOUVELABLE,
        AccountType.EPARGNE_DISPONIBLE,
        AccountType.PLACEMENT_FINANCIER,
        AccountType.CREDIT,
        AccountType.AUTRES,
        AccountType.FINANCEMENTS
    ).joinToString(",", transform = ProductFamilyLabelMapper)

    /**
     * Same pair as currentAccountProductFamily, used by getEasyBalanceEligibility.
     */
    private val easyBalanceProductFamily = PFM_LOAD_TYPE_PARAMETER to AccountType.COMPTE_COURANT.code

    /**
     * Builds the unfiltered load and wraps it with cached(ACCOUNTS_LIST, true). getCachedAccounts
     * instead uses cached(ACCOUNTS_LIST) without the second argument.
     */
    fun getAccounts(shouldLoadAdvancedBanking: Boolean): Single<AugmentedSynthesisViewsBapi> {
        return loadSynthesisViews(shouldLoadAdvancedBanking = shouldLoadAdvancedBanking).cached(ACCOUNTS_LIST, true)
    }

    /**
     * With refs such as [3, 7], the query carries userPfmRef "3,7" and the result skips the
     * ACCOUNTS_LIST cache.
     */
    fun getCachedAccounts(
        userPfmRefs: List<Int>,
        shouldLoadAdvancedBanking: Boolean
    ): Single<AugmentedSynthesisViewsBapi> {
        // Only the unfiltered synthesis (no user PFM reference) is cached
        return loadSynthesisViews(userPfmRefs, shouldLoadAdvancedBanking)
            .applyIf(userPfmRefs.isEmpty()) { cached(ACCOUNTS_LIST) }
    }

    /**
     * Drops accounts whose identity userPfmRef equals the number's text, e.g. 5 matches "5".
     */
    fun deleteAccountByPfmRef(userPfmRef: Int): Completable {
        return getCachedAccounts(emptyList(), true)
            .map(UserPfmRefFilter(userPfmRef))
            .cached(ACCOUNTS_LIST, true)
            .ignoreElement()
    }

    /**
     * Removes accounts by contract id rather than by PFM reference.
     */
    fun deleteAccount(accountIdentifier: String): Completable {
        return getCachedAccounts(emptyList(), true)
            .map(ContractIdFilter(accountIdentifier))
            .cached(ACCOUNTS_LIST, true)
            .ignoreElement()
    }

    /**
     * Label precedes owner here, matching the constructor order of ContractLabelUpdater.
     */
    fun updateAccount(accountIdentifier: String, label: String, owner: String): Completable {
        return getCachedAccounts(emptyList(), true)
            .map(ContractLabelUpdater(accountIdentifier, label, owner))
            .cached(ACCOUNTS_LIST, true)
            .ignoreElement()
    }

    fun updateCard(cardIdentifier: String, label: String, owner: String): Completable {
        // Arguments are reordered to owner then label because CardLabelUpdater takes them in that
        // order.
        return getCachedAccounts(emptyList(), true)
            .map(CardLabelUpdater(cardIdentifier, owner, label))
            .cached(ACCOUNTS_LIST, true)
            .ignoreElement()
    }

    /**
     * Zips the unfiltered list with a reload filtered to userPfmRefs. If either source fails, the
     * whole Completable fails. MergeSyncedViews keeps cached entries not replaced by the reload
     * and appends the reloaded ones.
     */
    fun syncAccounts(userPfmRefs: List<Int>): Completable {
        return Single.zip(
            getCachedAccounts(emptyList(), true),
            getCachedAccounts(userPfmRefs, true),
            MergeSyncedViews
        )
            .cached(ACCOUNTS_LIST, true)
            .ignoreElement()
    }

    /**
     * Identifiers are compared with contractPfmId as text. areDisabled is written to
     * internalIndicator, which MergeSyncedViews keeps across later syncs.
     */
    fun updateDisabledAccounts(accountIdentifiers: List<String>, areDisabled: Boolean): Completable {
        return getCachedAccounts(emptyList(), true)
            .map(DisabledAccountsMarker(accountIdentifiers, areDisabled))
            .cached(ACCOUNTS_LIST, true)
            .ignoreElement()
    }

    private fun loadSynthesisViews(
        userPfmRefs: List<Int> = emptyList(),
        shouldLoadAdvancedBanking: Boolean
    ): Single<AugmentedSynthesisViewsBapi> {
        // listOfNotNull drops the userPfmRef pair when refs are empty. The flag is sent as "true"
        // or "false", e.g. no refs and false give only the family and
        // pfmCharacteristicsIndicator=false.
        val params = listOfNotNull(
            synthesisProductFamilies,
            userPfmRefParam(userPfmRefs).takeUnless { userPfmRefs.isEmpty() },
            PFM_CHARACTERISTICS_INDICATOR_PARAMETER to shouldLoadAdvancedBanking.toString()
        )
        val resource = dataSource.getResource(
            router.resolve(EndpointType.SYNTHESIS),
            ReadUserPfmViewsType(),
            params,
            emptyList()
        )
        // Runs when the Single is built, not when it is subscribed.
        Timber.d("Get resource for uri ${EndpointType.SYNTHESIS} with params $params. Return type is ${ReadUserPfmViewsLogType().type}")
        return resource
    }

    /**
     * Queries only the insurance family, without the characteristics flag, cached under
     * CONTRACT_INSURANCES_NO_LIFE.
     */
    fun getInsurancesNoLifeViews(): Single<AugmentedSynthesisViewsBapi> {
        val params = listOf(insuranceProductFamily)
        val resource = dataSource.getResource(
            router.resolve(
                EndpointType.SYNTHESIS
            ),
            ReadInsurancesViewsType(),
            params,
            emptyList()
        )
        Timber.d("Get resource for uri ${EndpointType.SYNTHESIS} with params $params. Return type is ${ReadInsurancesViewsLogType().type}")
        return resource.cached(ContractFeature.CONTRACT_INSURANCES_NO_LIFE)
    }

    /**
     * The cache key CONTRACT_EASYBALANCE_ELIGIBILITY does not include shouldLoadAdvancedBanking.
     */
    fun getEasyBalanceEligibility(
        shouldLoadAdvancedBanking: Boolean
    ): Single<AugmentedSynthesisViewsBapi> {
        val params = listOf(
            easyBalanceProductFamily,
            PFM_CHARACTERISTICS_INDICATOR_PARAMETER to shouldLoadAdvancedBanking.toString()
        )
        val resource = dataSource.getResource(
            router.resolve(
                EndpointType.SYNTHESIS
            ),
            ReadEasyBalanceViewsType(),
            params,
            emptyList()
        )
        Timber.d("Get resource for uri ${EndpointType.SYNTHESIS} with params $params. Return type is ${ReadEasyBalanceViewsLogType().type}")
        return resource.cached(ContractFeature.CONTRACT_EASYBALANCE_ELIGIBILITY)
    }

    /**
     * Same family as getEasyBalanceEligibility but without the flag, with its own response type
     * and cache key.
     */
    fun getCurrentAccount(): Single<AugmentedSynthesisViewsBapi> {
        val params = listOf(currentAccountProductFamily)
        val resource = dataSource.getResource(
            router.resolve(
                EndpointType.SYNTHESIS
            ),
            ReadCurrentAccountViewsType(),
            params,
            emptyList()
        )
        Timber.d("Get resource for uri ${EndpointType.SYNTHESIS} with params $params. Return type is ${ReadCurrentAccountViewsLog().type}")
        return resource.cached(ContractFeature.CURRENT_ACCOUNT)
    }

    fun clearContractCache() {
        // Removes resources whose key is a DefaultCacheKey, then clears matching events; keys of
        // other types are left in place.
        cacheManager.removeResourcesIf(DefaultCacheKey::class::isInstance)
            .also { cacheManager.removeMatchingEvents() }
    }

    /**
     * Drops the resource cached under the key, so the next read goes back to the service.
     */
    fun invalidateCache(key: SessionState) = invalidate(key)

    /**
     * Comma-joins the refs, e.g. [3, 7] becomes "3,7".
     */
    private fun userPfmRefParam(userPfmRefs: List<Int>) =
        USER_PFM_REF_PARAMETER to userPfmRefs.joinToString(",")

    /**
     * Query parameter names sent to the SYNTHESIS endpoint.
     */
    companion object {
        private const val PFM_CHARACTERISTICS_INDICATOR_PARAMETER = "pfmCharacteristicsIndicator"
        private const val PFM_LOAD_TYPE_PARAMETER = "productFamilyPFM"
        private const val USER_PFM_REF_PARAMETER = "userPfmRef"
    }
}
