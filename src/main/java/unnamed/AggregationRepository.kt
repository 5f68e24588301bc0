/*
 * Wraps the aggregation API facade in Rx streams. Authentication calls turn their response into an
 * AggregationDto through mapAuthenticationResult, reads go through dedicated mappers, and most
 * writes return the facade's Completable unchanged. Two mutable fields record side effects:
 * realmUserId after accounts are authorized and updatedManually after an account update. Both are
 * set in doOnComplete, so they change only when the returned Completable is subscribed and
 * completes, not when the method is called.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.KeyValueMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateParameterMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthorizeAccountInfosMeniga
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import unnamed.AggregationSourcesMapper.map
import unnamed.AggregationAccountBase.AggregationAccount
import unnamed.AggregationAccountBase.AggregationCard

class AggregationRepository(
    private val apiFacade: MenigaAggregationSync,
    private val objectMapper: JsonConverter
) {

    /**
     * Null until an authorizeAccounts call completes; afterwards it holds the id from the most
     * recent one that completed.
     */
    var realmUserId: Int? = null

    /**
     * Nothing in this class sets it back to false.
     */
    var updatedManually: Boolean = false

    fun authenticate(realmUserId: Int, credentials: List<AuthenticateParameterMeniga>): Single<AggregationDto> {
        val meniga = apiFacade.authenticateRealm(realmUserId, credentials)
        return mapAuthenticationResult(meniga)
    }

    fun authenticateWithSession(
        credentials: List<AuthenticateParameterMeniga>,
        userIdentifier: String?,
        sessionToken: String?
    ): Single<AggregationDto> {
        return mapAuthenticationResult(
            apiFacade.authenticateWithCredentials(credentials, userIdentifier, sessionToken)
        )
    }

    fun fetchAccount(realmUserId: Int, accountIdentifier: String): Completable {
        return apiFacade.synchronizeAccount(realmUserId, accountIdentifier)
    }

    /**
     * Sends one authorization entry per product, carrying its label, identifier and type alongside
     * the subtype-specific parameters.
     */
    fun authorizeAccounts(realmUserId: Int, products: List<AggregationAccountBase>): Completable {
        return apiFacade.authorizeAccountInfos(
            realmUserId,
            products.map {
                // Example: an account with a familyType but no businessTypeCode sends only
                // productFamilyCode, while a card sends cardAccountId built from its accountId
                // rather than its identifier.
                AuthorizeAccountInfosMeniga(
                    accountParameters = when (it) {
                        // each parameter is only sent when the account carries the matching attribute
                        is AggregationAccount -> listOfNotNull(
                            KeyValueMeniga(
                                key = "productFamilyCode",
                                value = it.familyType?.code
                            ).takeIf { _ -> it.familyType != null },
                            KeyValueMeniga(
                                "businessProfile",
                                value = it.businessTypeCode?.parameterValue
                            ).takeIf { _ -> it.businessTypeCode != null }
                        )

                        is AggregationCard -> listOf(
                            KeyValueMeniga(
                                key = "cardAccountId",
                                value = it.accountId
                            )
                        )
                    },
                    name = it.label,
                    accountIdentifier = it.identifier,
                    accountTypeId = it.type
                )
            }
        ).doOnComplete {
            // A failed or never-subscribed call leaves the previous value in place.
            this.realmUserId = realmUserId
        }
    }

    fun authenticateByUrl(url: String): Single<AggregationDto> {
        return mapAuthenticationResult(
            apiFacade.authenticateWithCallbackUrl(url)
        )
    }

    fun updateAccount(
        identifier: String,
        realmUserId: Int,
        label: String,
        owner: String,
        isCard: Boolean
    ): Completable {
        return apiFacade.updateAccount(
            identifier = identifier,
            realmUserId = realmUserId,
            label = label,
            owner = owner,
            isCard = isCard
        ).doOnComplete {
            // Set only when the update completes, so an error leaves the flag unchanged.
            updatedManually = true
        }
    }

    /**
     * Every authentication-style method routes through here; facade errors pass through map
     * untouched, and only successful responses reach the mapper.
     */
    private fun mapAuthenticationResult(
        it: Single<AuthenticateRealmResponseRootMeniga>
    ): Single<AggregationDto> {
        return it.map { AuthenticationResultMapper.mapAuthenticationResult(it) }
    }

    fun acceptTerms(termsId: Int): Completable {
        return apiFacade.validateTerms(termsId)
    }

    /**
     * A null realmUserId is forwarded to the facade as is.
     */
    fun getAggregationSources(realmUserId: Int?): Single<List<AggregationSource>> {
        // This map() is the AggregationSourcesMapper extension imported above, not a collection
        // map.
        return apiFacade.fetchRealmSources(realmUserId).map { it.map() }
    }

    fun unlinkRealmUser(realmUserId: Int): Completable {
        return apiFacade.synchronizeUser(realmUserId)
    }

    fun getAccounts(realmUserId: Int?): Single<List<AggregationAccountBase>> {
        return apiFacade.fetchAccountInfos(realmUserId).map { AccountInfoMapper.mapAccounts(it) }
    }

    fun getAggregationPublicKey(): Single<String> {
        return apiFacade.fetchSyncConfig()
            .map {
                // A present encryption object is serialized by objectMapper into the emitted
                // string; if data or encryption is null, error() throws inside map, and the Single
                // fails with that error.
                it.data?.encryption?.let { objectMapper.serialize(it) }
                    ?: error("Aggregation public key is missing")
            }
    }

    fun selectBank(bankId: Int): Single<AggregationDto> {
        return mapAuthenticationResult(
            apiFacade.authenticateRealmForBank(bankId)
        )
    }

    fun getBanks(): Single<List<AggregationBank>> {
        return apiFacade.fetchRealms().map { BankListMapper.mapBanks(it) }
    }

    fun authenticateBank(bankId: Int): Single<AggregationDto> {
        return mapAuthenticationResult(
            apiFacade.authenticateDsp2Accounts(bankId)
        )
    }

    fun refreshRealmUser(realmUserId: Int): Single<AggregationDto> {
        return mapAuthenticationResult(
            apiFacade.authenticateNonDsp2Accounts(realmUserId)
        )
    }

    /**
     * ignoreCache is forwarded unchanged; the whole response is handed to SyncStatusMapper.
     */
    fun getSynchronizationStatus(ignoreCache: Boolean): Single<AggregationStatus> {
        return apiFacade.fetchSyncStatus(ignoreCache).map { SyncStatusMapper.mapSyncStatus(it) }
    }

    fun getTermsAndConditions(): Single<List<TermsAndConditions>> {
        return apiFacade.fetchTermsAndConditions().map { TermsMapper.mapTerms(it) }
    }

    fun logout(): Completable {
        return apiFacade.synchronize()
    }


}
