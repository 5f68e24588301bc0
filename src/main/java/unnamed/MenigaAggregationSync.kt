/*
 * Wraps the aggregation endpoints in Rx types. Each method resolves an EndpointId through the
 * router and adds the user profile filter. It then hands the call to the data source, which
 * returns a Single for reads and authentication or a Completable for writes and synchronisation.
 * The config, status and realm-list reads and the bank, DSP2 and non-DSP2 authentications also go
 * through the inherited cached step. Every authentication response passes through onAuthenticated,
 * which stores its session token in one shared field. Later authentication requests read that
 * field when they are built, and until an authentication succeeds they send null.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationAccountInfoRootMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationSourcesMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateParameterMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmRequestMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateRealmResponseRootMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthorizeAccountInfosMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.BiJWKRootMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.SynchronisationStatusResponseMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionResponseRootMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.UpdateAccountMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Gets its data source and router from CachedResourceRepository. Only updateAccount uses
 * contractApi, to send the same label and owner to the contract service.
 */
class MenigaAggregationSync(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: DataSource,
        private val contractApi: ContractSynthesisService
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource) {

    /**
     * Starts null, and only onAuthenticated writes it. A request copies it when the method is
     * called, not when the Single is subscribed, so a Single built before another authentication
     * succeeds keeps the older value.
     */
    private var sessionToken: String? = null

    /**
     * Passes the GET through cached with the SYNC_CONFIG key. SyncConfigLogType only supplies the
     * type printed in the debug line.
     */
    fun fetchSyncConfig(): Single<BiJWKRootMeniga> {
        val uri = EndpointId.SYNC_CONFIG
        val filters = listOf(TransactionFilterPresets.userProfileFilter)
        val resource = dataSource.getResource(router.resolve(uri), SyncConfigResponseType(), filters, emptyList())
        Timber.d("Get resource for uri $uri with params $filters. Return type is ${SyncConfigLogType().type}")
        return resource.cached(SessionCacheKey.SYNC_CONFIG)
    }

    /**
     * Example: idBank 12 sends the single parameter id_bank=12 with the stored token. The result
     * is cached under BankRealmMapper(12), and the token in it then replaces the stored one.
     */
    fun authenticateRealmForBank(idBank: Int): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(listOf(AuthenticateParameterMeniga(BANK_ID, idBank.toString())), true, null, sessionToken)
        return dataSource.postResource(router.resolve(EndpointId.SYNC_REALMS), BankRealmsResponseType(), request, listOf(TransactionFilterPresets.userProfileFilter), emptyList())
                .cached(BankRealmMapper(idBank))
                .onAuthenticated()
    }

    /**
     * Unlike the other realm calls, it sends no parameters, false for the flag, and empty strings
     * in place of a user identifier and the stored token, so it does not depend on an earlier
     * authentication. The token it returns is still stored.
     */
    fun fetchRealms(): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(emptyList(), false, "", "")
        return dataSource.postResource(router.resolve(EndpointId.SYNC_REALMS), RealmsResponseType(), request, listOf(TransactionFilterPresets.userProfileFilter), emptyList())
                .cached(SessionCacheKey.SYNC_REALMS)
                .onAuthenticated()
    }

    /**
     * Sends two parameters, id_bank and source_name=dsp2Accounts. It caches under
     * BankIdMapper(bankId), a key type distinct from the BankRealmMapper used by
     * authenticateRealmForBank for the same bank.
     */
    fun authenticateDsp2Accounts(bankId: Int): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(listOf(AuthenticateParameterMeniga(BANK_ID, bankId.toString()), AuthenticateParameterMeniga(SOURCE_NAME, "dsp2Accounts")), true, null, sessionToken)
        return dataSource.postResource(router.resolve(EndpointId.SYNC_REALMS), Dsp2RealmsResponseType(), request, listOf(TransactionFilterPresets.userProfileFilter), emptyList())
                .cached(BankIdMapper(bankId))
                .onAuthenticated()
    }

    /**
     * The realm user id travels as the request's user identifier, not as a parameter, and
     * source_name=nonDsp2Accounts is the only parameter. Example: 34 is sent as the identifier
     * "34" and cached under AggregationNonDsp2Fields(34).
     */
    fun authenticateNonDsp2Accounts(realmUserIdentifier: Int): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(listOf(AuthenticateParameterMeniga(SOURCE_NAME, "nonDsp2Accounts")), true, realmUserIdentifier.toString(), sessionToken)
        return dataSource.postResource(router.resolve(EndpointId.SYNC_REALMS), NonDsp2RealmsResponseType(), request, listOf(TransactionFilterPresets.userProfileFilter), emptyList())
                .cached(AggregationNonDsp2Fields(realmUserIdentifier))
                .onAuthenticated()
    }

    /**
     * ignoreCache is forwarded to cached together with the SYNC_STATUS key.
     */
    fun fetchSyncStatus(ignoreCache: Boolean): Single<SynchronisationStatusResponseMeniga> {
        val uri = EndpointId.SYNC
        val filters = listOf(TransactionFilterPresets.userProfileFilter)
        val resource = dataSource.getResource(router.resolve(uri), SyncStatusResponseType(), filters, emptyList())
        Timber.d("Get resource for uri $uri with params $filters. Return type is ${SyncStatusLogType().type}")
        return resource.cached(SessionCacheKey.SYNC_STATUS, ignoreCache)
    }

    /**
     * Unlike fetchSyncConfig, it applies no cached step to the Single it returns.
     */
    fun fetchTermsAndConditions(): Single<TermsAndConditionResponseRootMeniga> {
        val uri = EndpointId.AGGREGATION_TERMS
        val filters = listOf(TransactionFilterPresets.userProfileFilter)
        val resource = dataSource.getResource(router.resolve(uri), TermsResponseType(), filters, emptyList())
        Timber.d("Get resource for uri $uri with params $filters. Return type is ${TermsLogType().type}")
        return resource
    }

    /**
     * Sends the product list as the PUT body to the authorize path for realmUserId and completes
     * without reading a response.
     */
    fun authorizeAccountInfos(realmUserId: Int, products: List<AuthorizeAccountInfosMeniga>): Completable {
        return dataSource.putResourceWithoutResult(
                router.resolve(EndpointId.SYNC_REALMS_ACCOUNTS_AUTHORIZE, realmUserId.toString()),
                products,
                listOf(TransactionFilterPresets.userProfileFilter)
        )
    }

    /**
     * Sends clientCallbackUrl=url with the stored token. There is no cached step, but the token it
     * returns still replaces the stored one.
     */
    fun authenticateWithCallbackUrl(url: String): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(listOf(AuthenticateParameterMeniga(CLIENT_CALLBACK_URL, url)), true, null, sessionToken)
        return dataSource.postResource(
                router.resolve(EndpointId.SYNC_REALMS),
                CallbackRealmResponseType(),
                request,
                listOf(TransactionFilterPresets.userProfileFilter),
                emptyList()
        ).onAuthenticated()
    }

    /**
     * Example: when isCard is true it sends holderName=owner and then calls
     * contractApi.updateCard; when false it sends ownerLabel and then contractApi.updateAccount.
     * andThen subscribes the contract update only after the aggregation PUT completes, so a failed
     * PUT skips it.
     */
    fun updateAccount(identifier: String, realmUserId: Int, label: String, owner: String, isCard: Boolean): Completable {
        val formOwnerField = if (isCard) HOLDER_NAME else OWNER_LABEL
        return putResource(
                UpdateAccountMeniga(listOf(AuthenticateParameterMeniga(formOwnerField, owner)), label),
                EndpointId.SYNC_ACCOUNT,
                arrayOf(identifier),
                queryParams = listOf(TransactionFilterPresets.userProfileFilter, REALM_USER_ID.to(realmUserId.toString()))
        ).andThen(
                if (isCard) contractApi.updateCard(identifier, label, owner)
                else contractApi.updateAccount(identifier, label, owner)
        )
    }

    /**
     * An empty credential list sends a null token; any other list sends the stored one. It posts
     * to the single-realm path for realmUserId rather than to SYNC_REALMS.
     */
    fun authenticateRealm(realmUserId: Int, credentials: List<AuthenticateParameterMeniga>): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(credentials, true, null, if (credentials.isEmpty()) null else sessionToken)
        return dataSource.postResource(
                router.resolve(EndpointId.SYNC_REALM, realmUserId),
                AuthenticateRealmResponseType(),
                request,
                listOf(TransactionFilterPresets.userProfileFilter)
        ).onAuthenticated()
    }

    /**
     * The terms id goes in the path, and the PUT body is an empty string.
     */
    fun validateTerms(termsId: Int): Completable {
        return dataSource.putResourceWithoutResult(
                router.resolve(EndpointId.AGGREGATION_VALIDATE_TERMS, termsId),
                "",
                listOf(TransactionFilterPresets.userProfileFilter)
        )
    }

    /**
     * A non-null webSessionToken takes the place of the stored token, and a null userIdentifier
     * becomes an empty string. Example: (creds, null, null) sends "" and the stored token.
     */
    fun authenticateWithCredentials(credentials: List<AuthenticateParameterMeniga>, userIdentifier: String?, webSessionToken: String?): Single<AuthenticateRealmResponseRootMeniga> {
        val request = AuthenticateRealmRequestMeniga(credentials, true, userIdentifier ?: "", (webSessionToken ?: sessionToken))
        return dataSource.postResource(
                router.resolve(EndpointId.SYNC_REALMS),
                CredentialsRealmResponseType(),
                request,
                listOf(TransactionFilterPresets.userProfileFilter),
                emptyList()
        ).onAuthenticated()
    }

    /**
     * A null realmUserId resolves the path with an empty string, and 7 resolves it with "7". No
     * cached step is applied.
     */
    fun fetchRealmSources(realmUserId: Int?): Single<AggregationSourcesMeniga> {
        val uri = EndpointId.SYNC_REALM_SOURCES
        val filters = listOf(TransactionFilterPresets.userProfileFilter)
        val resource = dataSource.getResource(router.resolve(uri, realmUserId?.toString() ?: ""), SourcesResponseType(), filters, emptyList())
        Timber.d("Get resource for uri $uri with params $filters. Return type is ${SourcesLogType().type}")
        return resource
    }

    /**
     * Issues a DELETE on the account path for accountIdentifier, with realmUserId added as a query
     * parameter next to the profile filter.
     */
    fun synchronizeAccount(realmUserId: Int, accountIdentifier: String): Completable =
            dataSource.deleteResource(
                    router.resolve(EndpointId.SYNC_ACCOUNT, accountIdentifier),
                    listOf(TransactionFilterPresets.userProfileFilter, REALM_USER_ID.to(realmUserId.toString()))
            )

    /**
     * Issues a DELETE on the user path for realmUserId, with only the profile filter as a query
     * parameter.
     */
    fun synchronizeUser(realmUserId: Int): Completable {
        return dataSource.deleteResource(
                router.resolve(EndpointId.SYNC_USER, realmUserId),
                listOf(TransactionFilterPresets.userProfileFilter)
        )
    }

    /**
     * Handles a null realmUserId the same way as fetchRealmSources and applies no cached step.
     */
    fun fetchAccountInfos(realmUserId: Int?): Single<AggregationAccountInfoRootMeniga> {
        val uri = EndpointId.SYNC_REALMS_ACCOUNTS
        val filters = listOf(TransactionFilterPresets.userProfileFilter)
        val resource = dataSource.getResource(router.resolve(uri, realmUserId?.toString() ?: ""), AccountInfoResponseType(), filters, emptyList())
        Timber.d("Get resource for uri $uri with params $filters. Return type is ${AccountInfoLogType().type}")
        return resource
    }

    // Keeps the session token of each successful authentication for the following requests.
    private fun Single<AuthenticateRealmResponseRootMeniga>.onAuthenticated(): Single<AuthenticateRealmResponseRootMeniga> {
        // DATA is the field name handed to requireNonNullWithField along with the response data.
        // Each success overwrites the field, so the most recent successful authentication decides
        // which token is sent next.
        return doOnSuccess { sessionToken = it.data.requireNonNullWithField(DATA).sessionToken }
    }

    fun synchronize(): Completable {
        // PUTs EmptyAction to the SYNC endpoint, the same endpoint that fetchSyncStatus reads.
        return dataSource.putResourceWithoutResult(router.resolve(EndpointId.SYNC), EmptyAction, listOf(TransactionFilterPresets.userProfileFilter))
    }

    /**
     * Holds the parameter names sent in AuthenticateParameterMeniga lists, REALM_USER_ID as a
     * query key, and DATA for requireNonNullWithField.
     */
    companion object {
        private const val BANK_ID = "id_bank"
        private const val SOURCE_NAME = "source_name"
        private const val CLIENT_CALLBACK_URL = "clientCallbackUrl"
        private const val OWNER_LABEL = "ownerLabel"
        private const val HOLDER_NAME = "holderName"
        private const val REALM_USER_ID = "realmUserId"
        private const val DATA = "data"
    }
}
