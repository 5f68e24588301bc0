package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestClient
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Emitter
import okhttp3.MediaType
import okhttp3.OkHttpClient

/**
 * REST client of the Meniga (categorisation, aggregation, coaching) resources: JSON bodies, URLs
 * built on the base URL read from [urlProvider] at each call, Meniga errors logged and reported.
 */
class DataSource(
    okhttpClient: OkHttpClient,
    mapper: ObjectMapper,
    headersSource: HeadersSource,
    private val urlProvider: () -> String
) : AbstractRestClient<MenigaResource>(okhttpClient, mapper, headersSource) {

    override fun <U : RestStatusAware> createCallback(
        emitter: Emitter<U>,
        resourceType: TypeReference<U>?
    ) = ResponseCallback(
        emitter = emitter,
        resourceType = resourceType,
        objectMapper = getObjectMapper(),
        errorHandler = ErrorLoggingCallback()
    )

    override fun jsonMediaType(): MediaType = MediaTypes.JSON.mediaType()

    override fun baseUrlFor(relativeUrl: String) = resolveUrl(relativeUrl, "", parseUrl(urlProvider()))
}
