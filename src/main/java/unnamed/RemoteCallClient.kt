package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestClient
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Emitter

class RemoteCallClient(
    private val host: () -> String,
    okHttpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeadersSource,
    private val config: AppConfiguration
) : AbstractRestClient<RestStatusAware>(
    okHttpClient = okHttpClient,
    objectMapper = objectMapper,
    headerBuilder = headerBuilder
) {
    /**
     * host() runs on every call, so a host change applies to later requests. The URL is built from
     * the relative path, the environment's MAPI base path and the parsed host.
     */
    override fun baseUrlFor(relativeUrl: String): String =
        resolveUrl(
            relativeUrl,
            config.environment.cyberConfig.mapiBaseUrl,
            parseUrl(host())
        )

    /**
     * Every response is parsed by a ResponseCallback that shares this client's objectMapper.
     * resourceType may be null.
     */
    override fun <T : RestStatusAware> createCallback(
        emitter: Emitter<T>,
        resourceType: TypeReference<T>?
    ): Callback = ResponseCallback(
        emitter = emitter,
        resourceType = resourceType,
        objectMapper = getObjectMapper(),
        errorHandler = ResponseCallbackAdapter(getObjectMapper())
    )

    override fun jsonMediaType(): MediaType = MediaTypes.JSON.mediaType()

}
