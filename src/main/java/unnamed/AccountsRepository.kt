/*
 * Loads account, document, eligibility and user media data, each as an RxJava Single, from the
 * contract synthesis service, a documents repository and the user and person resources. Accounts
 * are filtered down to eligible current accounts and mapped to AccountSummary. User medias need a
 * user fetch first, and the subscriber ids from that user feed the person media call. evictKey
 * passes cache eviction on to the documents repository.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.shouldLoadAdvancedBanking
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents.DocumentsBlueElementContractWapi
import io.reactivex.rxjava3.core.Single

class AccountsRepository(private val configuration : AppConfiguration,
                         private val wapiFacade: DocumentsBlueRepository,
                         private val personApi: PersonResourceRepository,
                         private val userApi: UserResource,
                         private val contractApi: ContractSynthesisService) {

    companion object

    /**
     * An account is eligible only when its product family code matches COMPTE_COURANT, its
     * sub-family is not COMPTE_EN_DEVISE, and internalIndicator is true or missing, because null
     * defaults to true; for example, a current account with internalIndicator false is rejected.
     */
    private fun isEligibleAccount(synthesisView: AugmentedSynthesisViewBapi): Boolean {
        when (synthesisView.identity?.productFamily?.code) {
            AccountType.COMPTE_COURANT.code -> {
                if (synthesisView.identity?.subProductFamily?.code != AccountSubFamilyType.COMPTE_EN_DEVISE.code
                    && (synthesisView.identity?.internalIndicator ?: true)) return true
            }
        }

        return false
    }

    fun loadAccounts(): Single<List<AccountSummary>> =
        contractApi.getCachedAccounts(emptyList(), configuration.shouldLoadAdvancedBanking())
            .map { it.items!!.filter { isEligibleAccount(it) }
                .map {
                    AccountSummary(
                        id = it.identification?.contractId?.id,
                        bankingClientLabel = it.identity?.bankingClientLabel,
                        productLabel = it.identity?.productLabel,
                        balance = Amount.fromDtoOrNull(it.identity?.balance)
                    )
                }
            }

    fun loadDocuments() : Single<DocumentsBlueElementContractWapi> = wapiFacade.fetchElementContracts()

    fun loadUserMedias() : Single<List<EmailMedia>> = userApi.fetchUser(configuration.session().connectionId, configuration.session().loginConfiguration.secondaryIdentifier)
        .flatMap { user ->
            val codeEtab = user.subscriber.personIdBapi.codeEtab.takeIf { it.isNotBlank() } ?: ""
            val personId = user.subscriber.personIdBapi.personId.takeIf { it.isNotBlank() } ?: ""
            personApi.getPersonMedias(codeEtab, personId).map(PersonMediaMapper)
        }

    fun loadEdocEligibility() : Single<Boolean> = wapiFacade.fetchEdocEligibility()

    fun loadEmailEligibility() : Single<Boolean> = wapiFacade.fetchEmailEligibility()

    fun evictKey(key: SessionState){
        wapiFacade.evict(key)
    }
}
