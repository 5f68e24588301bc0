package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestClient
import io.reactivex.rxjava3.core.Emitter
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient

/**
 * REST client of the promo service. The base URL is read on every call, so a changed environment
 * applies to the next request.
 */
class PromoApi(
    private val baseUrl: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeadersSource
) : AbstractRestClient<RestStatusAware>(httpClient, objectMapper, headerBuilder) {

    override fun baseUrlFor(relativeUrl: String): String {
        val url = parseUrl(baseUrl())
        return resolveUrl(relativeUrl, url.encodedPath, url)
    }

    override fun <U : RestStatusAware> createCallback(emitter: Emitter<U>, resourceType: TypeReference<U>?): Callback =
        ResponseCallback2(emitter, resourceType, getObjectMapper(), BapiCallback(getObjectMapper()))

    override fun jsonMediaType(): MediaType = MediaTypes.JSON.mediaType
}
