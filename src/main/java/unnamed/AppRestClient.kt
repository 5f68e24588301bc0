/*
 * Configures the shared REST base client for this app: URLs are built from the environment's WAPI
 * settings, each response is parsed by a ResponseCallback2 using the injected ObjectMapper, and
 * JSON is the body media type.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestClient
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Emitter

class AppRestClient(
    okHttpClient: OkHttpClient,
    private val objectMapper: ObjectMapper,
    headerBuilder: HeadersSource,
    private val config: AppConfiguration
) : AbstractRestClient<RestStatusAware>(okHttpClient, objectMapper, headerBuilder) {
    /**
     * Read from config on every call, joining the WAPI base path with the parsed host.
     */
    override fun baseUrlFor(relativeUrl: String): String =
        resolveUrl(relativeUrl, config.environment.cyberConfig.wapiBaseUrl, parseUrl(config.environment.cyberConfig.host))

    /**
     * Creates a new callback for each request, bound to that request's emitter and target type,
     * with errors handled by a WapiCallback built on the same mapper.
     */
    override fun <U : RestStatusAware> createCallback(
        emitter: Emitter<U>,
        resourceType: TypeReference<U>?
    ): Callback = ResponseCallback2(
        emitter = emitter,
        resourceType = resourceType,
        objectMapper = objectMapper,
        errorHandler = WapiCallback(objectMapper)
    )

    override fun jsonMediaType(): MediaType = MediaTypes.JSON.mediaType()
}
