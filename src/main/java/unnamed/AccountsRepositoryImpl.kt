/*
 * Provides account lists as RxJava Singles, each mapped from service data into app models.
 * Debiting-view accounts come from fetching the user with the configured connection id and
 * secondary identifier, then querying accounts with that user's formatted id. Account lists come
 * from either the cached-accounts or current-account contract call.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.shouldLoadAdvancedBanking
import io.reactivex.rxjava3.core.Single

internal class AccountsRepositoryImpl(
    private val contractApi: ContractSynthesisService,
    private val accountApi: AccountRepository,
    private val userApi: UserResource,
    private val helper: AugmentedSynthesisViewMapper,
    private val helperDebitingView: AccountMapper,
    private val configuration: AppConfiguration,
    private val cacheManager: ResourceRegistry
) : AccountsDataSource {

    override fun getItems(): Single<List<AccountForDebitingView>> {
        return userApi.fetchUser(
            configuration.userParameters.connectionId,
            configuration.userParameters.loginConfiguration.secondaryIdentifier
        )
            .map { UserInfo(it) }
            .flatMap { userInfo ->
                accountApi.getAccountForDebitingView(userInfo.formatId())
                    .map(helperDebitingView::mapOperations)
            }
    }

    override fun getAccounts(): Single<List<Account>> {
        // When the session cache holds ACCOUNTS_LIST, the list is reloaded through
        // getCachedAccounts; otherwise getCurrentAccount is called. Both paths apply the same
        // visibility filter.
        return if (cacheManager.containsResource(SessionCacheKey.ACCOUNTS_LIST)) {
            getRefreshedAccounts().map { it.filterVisibleAccounts() }
        } else {
            contractApi.getCurrentAccount()
                .map { helper.map(it).filterVisibleAccounts() }
        }
    }

    override fun getRefreshedAccounts(): Single<List<Account>> {
        // Returns every mapped account without filtering; getAccounts adds the visibility filter
        // on top.
        return contractApi.getCachedAccounts(
            emptyList(),
            configuration.shouldLoadAdvancedBanking()
        ).map { helper.map(it) }
    }

    /**
     * Keeps an account only if it is a checking account and not aggregated, so an aggregated
     * checking account is dropped.
     */
    private fun List<Account>.filterVisibleAccounts() = filter { it.isCheckingAccount && !it.aggregated }
}
