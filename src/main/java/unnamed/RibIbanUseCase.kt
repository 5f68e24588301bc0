/*
 * Hands back repository Singles unchanged, with no mapping, caching or error handling of its own.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

data class RibIbanUseCase(
    private val contractSynthesisRepository: ContractSynthesisRepository,
    private val synthesisRepository: ContractAccountsRepository,
    private val accountRepository: RibDownloadRepository
) {
    /**
     * Looks up the account by its PFM id through the accounts repository.
     */
    fun getAccount(accountId: String): Single<Account> = synthesisRepository
        .getAccountByPfmId(accountId)

    fun getAccountSynthesisView(accountSynthesisViewId: String): Single<RibIban> = contractSynthesisRepository
        .getCurrentAccount(accountSynthesisViewId)

    /**
     * The IBAN text comes from the download repository's getRibUrl call for the given account and
     * entity code.
     */
    fun getIban(accountId: String, entityCode: String): Single<String> = accountRepository
        .getRibUrl(accountId, entityCode)
}
