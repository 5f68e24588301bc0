/*
 * Fetches transfer country codes and transfer templates through the data source and passes each
 * result through withCache under its own key. Each getter builds the URI from a resource constant
 * with no parameters, sends no headers, and passes a Jackson TypeReference so the response is read
 * as the matching model, then logs the request with Timber.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferCountryCodesRia
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateRia
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Transfer repository
 *
 */
class TransferRepository2(cacheManager: ResourceRegistry, router: Router, dataSource: CallbackRequest) :
    CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    fun getTransferCountryCodes(): Single<TransferCountryCodesRia> {
        val uri = TransferResource.TRANSFER_ALLOWED_COUNTRY_CODES
        val params = emptyArray<Any>()
        // The empty params array means the URI comes from the resource constant alone.
        val requestDto = router.buildUri(uri, *params)
        val requestTypeRef = CountryCodesTypeRef()
        val requestHeaders = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(requestDto, requestTypeRef, requestHeaders, emptyList())

        // The empty header list is logged under the label params, and the type comes from a
        // separate TypeReference subclass matching the one used for the request.
        Timber.d("Get resource for uri $uri with params $requestHeaders. Return type is ${CountryCodesTypeRefLog().type}")

        return withCache(resource, TransferKey.TRANSFER_ALLOWED_COUNTRY_CODE_LIST)
    }

    /**
     * Subclassing TypeReference keeps the generic type available at runtime for Jackson.
     */
    class CountryCodesTypeRef : TypeReference<TransferCountryCodesRia>()
    class CountryCodesTypeRefLog : TypeReference<TransferCountryCodesRia>()

    fun getTransferTemplates(): Single<TransferTemplateRia> {
        val uri = TransferResource.TRANSFER_TEMPLATES
        val params = emptyArray<Any>()
        val requestDto = router.buildUri(uri, *params)
        val requestTypeRef = TemplatesTypeRef()
        val requestHeaders = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(requestDto, requestTypeRef, requestHeaders, emptyList())

        Timber.d("Get resource for uri $uri with params $requestHeaders. Return type is ${TemplatesTypeRefLog().type}")

        return withCache(resource, TransferKey.TRANSFER_TEMPLATES)
    }

    /**
     * Same pattern as the country code references, here capturing TransferTemplateRia.
     */
    class TemplatesTypeRef : TypeReference<TransferTemplateRia>()
    class TemplatesTypeRefLog : TypeReference<TransferTemplateRia>()
}
