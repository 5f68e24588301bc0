/*
 * A REST client whose calls each get a new ResponseCallback, built with the shared object mapper
 * and an ErrorLoggingCallback. Base URLs are resolved against whatever host hostProvider returns
 * at that moment.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestClient
import okhttp3.MediaType
import okhttp3.OkHttpClient

class CallbackRequest(
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeadersSource,
    private val hostProvider: () -> String
) : AbstractRestClient<RestStatusAware>(httpClient, objectMapper, headerBuilder) {

    /**
     * Each call gets its own callback and a new ErrorLoggingCallback.
     */
    override fun <U : RestStatusAware> createCallback(
        emitter: Emitter<U>,
        resourceType: TypeReference<U>?
    ) = ResponseCallback(
        emitter = emitter,
        resourceType = resourceType,
        objectMapper = getObjectMapper(),
        errorHandler = ErrorLoggingCallback()
    )

    override fun jsonMediaType(): MediaType =
        MediaTypes.JSON.mediaType()

    /**
     * The host is read on every call rather than stored at construction, so a host change applies
     * from the next request.
     */
    override fun baseUrlFor(relativeUrl: String) =
        resolveUrl(relativeUrl, "", parseUrl(hostProvider.invoke()))
}
