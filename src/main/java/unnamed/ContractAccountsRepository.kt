/*
 * Loads contract accounts from the synthesis service, cached or forced, and maps them into Account
 * models. Each successful load also records the contract type and updates the configuration's
 * synthesis parameters. The lookups by id, card or key all go through the cached load, and the pro
 * checks build on those lookups.
 */
package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.accounts.ContractType
import fr.lantabex.pulsar.sdk.domain.model.accounts.getAccountsContractTypeFromBapi
import fr.lantabex.pulsar.sdk.domain.model.shouldLoadAdvancedBanking
import fr.lantabex.pulsar.sdk.domain.model.updateSynthesisParameters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ContractAccountsRepository(
    private val contractApi: ContractSynthesisService,
    private val helper: AugmentedSynthesisViewMapper,
    private val configuration: AppConfiguration
)  {
    var cacheLoaded = false

    var contractType = ContractType.NONE
        private set

    fun loadContracts(userPfmRefs: List<Int>): Completable = contractApi.syncAccounts(userPfmRefs)

    /**
     * Matches the account id, its pfmId or any card's pfmId, and the first match in list order
     * wins; with no match, first throws and the Single errors.
     */
    fun getAccountByPfmId(id: String): Single<Account> = getAccounts2().map { accounts ->
        accounts.first { it.id == id || it.pfmId == id || it.cards.any { card -> card.pfmId == id } }
    }
    fun getAccountByCardId(cardId: String): Single<Account> = getAccounts2().map { accounts ->
        accounts.first { it.cards.any { card -> card.cardId == cardId || card.pfmId == cardId } }
    }

    fun getAccountByCoreId(id: String): Single<Account> = getAccounts2().map { accounts ->
        accounts.first { it.getAccountKey() == id }
    }
   
    /**
     * When forceLoad is true, userPfmRefs is ignored and getAccounts is called; otherwise the refs
     * go to the cached call. contractType is derived from the raw response before mapping.
     */
    fun getAccounts2(userPfmRefs: List<Int> = emptyList(), forceLoad: Boolean = false): Single<List<Account>> {
        return when(forceLoad){
            true-> contractApi.getAccounts(configuration.shouldLoadAdvancedBanking())
            false->      contractApi.getCachedAccounts(userPfmRefs, configuration.shouldLoadAdvancedBanking())
        }
            .doOnSuccess {
                contractType = getAccountsContractTypeFromBapi(it)
                configuration.updateSynthesisParameters(it.restStatus, configuration.isClassicView(), contractType)
            }
            .map { helper.map(it) }
    }

    fun getCardByPfmId(id: String): Single<PfmCard> = getAccounts2()
        .map { accounts ->
            accounts.flatMap { acc -> acc.cards }.first { it.pfmId == id || it.cardId == id }
        }
    /**
     * A card id that matches no account makes isProCard2 error, so the same id is then tried as an
     * account pfmId.
     */
    fun isPro2(pfmId: String): Single<Boolean> = isProCard2(pfmId).onErrorResumeNext { isProAccount2(pfmId) }
    /**
     * Returns false without a lookup when the id is null or empty or pro transactions are off; a
     * failed lookup also yields false.
     */
    fun isProAccount2(accountPfmId: String?): Single<Boolean> =
        if (accountPfmId.isNullOrEmpty() || !configuration.isProTransaction) {
            Single.just(false)
        }
        else {
            getAccountByPfmId(accountPfmId)
                .map { it.isProAccount }
                .onErrorReturn { false }
        }

    fun isProCard2(cardPfmId: String): Single<Boolean> =
        getAccountByCardId(cardPfmId)
            .flatMap { isProAccount2(it.pfmId) }

    /**
     * True only when the cached response is PARTIAL and its first message code maps to
     * REFUSED_BY_ESTABLISHMENT; this path skips the contractType and configuration update.
     */
    fun getRefusedAccounts(): Single<Boolean> =
        contractApi.getCachedAccounts(emptyList(), configuration.shouldLoadAdvancedBanking())
            .map { status ->
                status.restStatus == ResponseStatus.PARTIAL &&
                        ContractType.getFromCode(status.messageResponse?.messages?.firstOrNull()?.code) == ContractType.REFUSED_BY_ESTABLISHMENT
            }

    fun clearCache() {
        contractApi.clearContractCache()
    }
    /**
     * cacheLoaded is set only once the deletion completes; a failed deletion leaves it unchanged.
     */
    fun refreshAccountCache(accountIdentifier: String): Completable = contractApi.deleteAccount(accountIdentifier).doOnComplete{ cacheLoaded = true }
    fun refreshCacheByRef(userPfmRef: Int): Completable = contractApi.deleteAccountByPfmRef(userPfmRef).doOnComplete{ cacheLoaded = true }
}
