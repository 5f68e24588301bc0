package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.BankFileSignaturesRequest
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.PrepareSignatures
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.SignaturesDocument
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.SignaturesSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The electronic signature resources (module SEM): the files awaiting signature, the preparation
 * of a signature over several of them, the signing session and the record of its result. Nothing
 * is cached, so each call reads the current state of the files.
 */
class SignaturesFacade(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    private fun getSignaturesResource(): Single<HalEmbeddedResourceWapi<HalResourceListWapi<SignaturesDocument>>> =
        dataSource.getResource(router.resolve(ModuleCode.SEM), SignaturesDocumentsTypeRef(), emptyList(), emptyList())

    fun getSignaturesDocuments(): Single<List<SignaturesDocument>> =
        getSignaturesResource().map { it.embedded?.items ?: emptyList() }

    /**
     * Posts the selected files to the preparation link of the signatures resource.
     */
    fun prepareSignatures(request: BankFileSignaturesRequest): Single<PrepareSignatures> =
        getSignaturesResource().flatMap {
            dataSource.postResource(it.getLink(SignaturesDocument.LINK_PREPARER_SIGNATURES), PrepareSignaturesTypeRef(), request)
        }

    /**
     * Opens the signing session of a prepared signature; inBand tells whether the device signs in
     * band.
     */
    fun createSignaturesSession(prepareSignatures: PrepareSignatures, inBand: Boolean): Single<SignaturesSession> =
        dataSource.postResource(
            prepareSignatures.getLink(PrepareSignatures.LINK_SESSION_SIGNATURES),
            SignaturesSessionTypeRef(),
            emptyMap<String, String>(),
            listOf("inBand" to inBand.toString())
        )

    /**
     * Records the end of a signing session at its record link, with the return code of the signing
     * page when there is one.
     */
    fun recordSignature(recordUrl: String, icgReturnCode: String?): Completable =
        dataSource.postResourceWithoutResult(
            recordUrl,
            emptyMap<String, String>(),
            listOfNotNull(icgReturnCode?.let { "codeRetour" to it })
        )

    private class SignaturesDocumentsTypeRef : TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<SignaturesDocument>>>()

    private class PrepareSignaturesTypeRef : TypeReference<PrepareSignatures>()

    private class SignaturesSessionTypeRef : TypeReference<SignaturesSession>()
}
