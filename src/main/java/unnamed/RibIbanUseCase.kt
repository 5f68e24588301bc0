package unnamed

data class RibIbanUseCase(
    private val contractSynthesisRepository: ContractSynthesisRepository,
    private val synthesisRepository: SynthesisRepository,
    private val accountRepository: RibDownloadRepository
) {
    fun getAccount(accountId: String): ok8<Account> = synthesisRepository
        .getAccountByPfmId(accountId)

    fun getAccountSynthesisView(accountSynthesisViewId: String): ok8<RibIban> = contractSynthesisRepository
        .getCurrentAccount(accountSynthesisViewId)

    /**
     * Delegates to the RIB download repository's URL lookup, which needs both the account id and
     * the entity code.
     */
    fun getIban(accountId: String, entityCode: String): ok8<String> = accountRepository
        .getRibUrl(accountId, entityCode)
}
