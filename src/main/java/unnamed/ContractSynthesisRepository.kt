/*
 * Fetches account and loan synthesis views through the API and maps each response into a domain
 * model inside the returned Single.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class ContractSynthesisRepository(private val contractSynthesisApi: ContractSynthesisApi) {

    /**
     * Current and saving accounts come from the same view call and differ only by mapper; anything
     * a mapper throws becomes an error of the Single.
     */
    fun getCurrentAccount(accountSynthesisViewId: String): Single<RibIban> =
        contractSynthesisApi.getAccountSynthesisView(accountSynthesisViewId)
            .map(CurrentAccountMapper)

    fun getSavingAccount(accountSynthesisViewId: String): Single<AccountSpecifications> =
        contractSynthesisApi.getAccountSynthesisView(accountSynthesisViewId)
            .map(SavingAccountMapper)

    fun getLoanContract(coreId: String): Single<PersonalLoan> =
        contractSynthesisApi.getLoanSynthesisView(coreId)
            .map(LoanContractMapper)
}
