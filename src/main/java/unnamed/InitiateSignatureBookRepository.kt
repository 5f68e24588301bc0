/*
 * Posts signature-book characteristics to the initiate endpoint and returns the parsed response as
 * a Single. The router builds the URL, and the type reference tells the data source which class to
 * deserialise the body into.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.signaturebook.CharacteristicsSignatureBookBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturebook.InitiateSignatureBookBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

class InitiateSignatureBookRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    fun initiateSignatureBook(purchaseFolder: CharacteristicsSignatureBookBapi): Single<InitiateSignatureBookBapi> =
        dataSource.postResource(
            router.buildUrl(InitiateEndpoint.INITIATE),
            InitiateSignatureBookTypeReference(),
            purchaseFolder,
            emptyList(),
            emptyList()
        )

    /**
     * A named subclass keeps InitiateSignatureBookBapi as a type argument at runtime, which
     * Jackson needs because plain generics are erased.
     */
    class InitiateSignatureBookTypeReference : TypeReference<InitiateSignatureBookBapi>()
}
