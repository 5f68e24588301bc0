package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceItemBapi
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The quick balance's accounts (EligibleAccountSelector): the accounts eligible to the easy balance
 * (for the augmented quick balance, the logged-in synthesis of the eligible family), their balances
 * (one account, or the augmented synthesis of several) and the offline access that lets the home
 * screen read them without a login.
 */
class QuickBalanceRepository(
    private val easyBalanceRepository: EasyBalanceRepository,
    private val accountRepository: AccountRepository,
    private val offlineTokenProvider: AccessTokenProvider,
    private val configuration: AppConfiguration,
    private val contractSynthesisService: ContractSynthesisService,
) {

    /** Drops the cached balances, so the next read asks the server again. */
    fun clear() = easyBalanceRepository.evictInvalidEntries()

    /**
     * Gets a new long-lived (offline) refresh token when the user's one is missing or past half its
     * validity; completes at once otherwise.
     */
    fun getState(): Completable = Completable.defer {
        if (configuration.userParameters.offlineRefreshToken.willExpire()) {
            offlineTokenProvider.getLongLivedRefreshToken()
        } else {
            Completable.complete()
        }
    }

    /** The accounts eligible to the easy balance, as the eligibility service lists them. */
    fun getEasyBalanceItems(): Single<List<EasyBalanceItemBapi>> =
        accountRepository.getEasyBalanceEligibility()
            .map { it.characteristics?.easyBalanceAccount.orEmpty() }

    /** The easy balance of one account; fails when the service sends none back. */
    fun getEasyBalanceItem(accountId: AccountIdEntity): Single<EasyBalanceItemBapi> =
        easyBalanceRepository.getEasyBalance(accountId.toIdBapi())
            .map { response ->
                response.characteristics?.easyBalanceItems?.firstOrNull()?.characteristics
                    ?: throw NoSuchElementException("No easy balance for account ${accountId.id}")
            }

    /** The augmented synthesis of the given accounts. */
    fun getAugmentedSynthesis(accountIds: List<AccountIdEntity>, pfmIndicator: Boolean): Single<List<AugmentedSynthesisViewBapi>> =
        easyBalanceRepository.searchAccountEasyBalance(accountIds.map { it.toIdBapi() }, pfmIndicator)
            .map { it.searchAccountEasyBalance?.characteristics?.accountSynthesis.orEmpty() }

    /** The augmented synthesis of every eligible account, read in the session (the settings screens). */
    fun getEligibleAugmentedSynthesis(pfmIndicator: Boolean): Single<List<AugmentedSynthesisViewBapi>> =
        contractSynthesisService.getEasyBalanceEligibility(pfmIndicator).map { it.items.orEmpty() }
}
