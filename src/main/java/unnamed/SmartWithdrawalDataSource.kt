/*
 * Reads and changes smart withdrawal data through a REST client and caches results by category.
 * Every public call starts from the cached information resource, whose named links lead to the
 * token list, token creation and enrollment. Deletion first loads the token list to find the
 * token's own self link. Each successful write invalidates both the INFORMATION and TOKENS caches,
 * so the next read fetches fresh data.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalInformationWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenRequestWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenWapi
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class SmartWithdrawalDataSource(cacheManager: ResourceRegistry, router: Router, dataSource: RestResourceClient<RestStatusAware>) :
    CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Fetches the root information resource with no parameters or headers and caches it under
     * INFORMATION, so the other methods usually reuse it.
     */
    fun getInformation(): Single<SmartWithdrawalInformationWapi> {
        val uri = ModuleCode.RSC
        val params = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(
            router.buildUri(uri),
            object : TypeReference<SmartWithdrawalInformationWapi>() {},
            params,
            headers
        )
        Timber.d("Get resource for uri $uri with params $params. Return type is ${object : TypeReference<SmartWithdrawalInformationWapi>() {}.type}")
        return resource.cached(DataCategory2.INFORMATION)
    }

    /**
     * Reads the embedded item list behind the information's link. A missing embedded part or item
     * list gives an empty list, and the result is cached under TOKENS.
     */
    fun getTokens(): Single<List<SmartWithdrawalTokenWapi>> = getInformation().flatMap { information ->
        val tokensLink = information.getLink("retraitsSansCarte")
        dataSource.getResource(tokensLink, object : TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<SmartWithdrawalTokenWapi>>>() {})
            .map { list -> list.embedded?.items.orEmpty() }
            .cached(DataCategory2.TOKENS)
    }

    /**
     * Creates a token with a PUT on the same link used to list tokens.
     */
    fun createToken(tokenInformation: SmartWithdrawalTokenRequestWapi): Single<SmartWithdrawalTokenWapi> = getInformation().flatMap { information ->
        val tokenLink = information.getLink("retraitsSansCarte")
        dataSource.putResource(tokenLink, object : TypeReference<SmartWithdrawalTokenWapi>() {}, tokenInformation)
            .doOnSuccess { invalidate(DataCategory2.INFORMATION, DataCategory2.TOKENS) }
    }

    fun deleteToken(tokenId: String): Completable = getTokens().flatMapCompletable {
        // Matches the given id against each token's identifier. When no token matches, error()
        // throws inside the lambda, so the Completable fails with an IllegalStateException.
        val token = it.find { candidate -> candidate.idRetraitSansCarte?.identifier == tokenId } ?: error("Fail to find token")
        dataSource.deleteResource(token.getLink("self"))
            .doOnComplete { invalidate(DataCategory2.INFORMATION, DataCategory2.TOKENS) }
    }

    /**
     * Enrolls by posting an empty body to the enrollment link and ignoring any response body.
     */
    fun enrollSmartWithdrawal(): Completable = getInformation().flatMapCompletable { information ->
        val enrollLink = information.getLink("souscriptionRetraitSansCarte")
        dataSource.postResourceWithoutResult(enrollLink, "")
            .doOnComplete { invalidate(DataCategory2.INFORMATION, DataCategory2.TOKENS) }
    }
}
