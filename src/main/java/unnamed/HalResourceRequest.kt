/*
 * Configures the shared REST client for HAL resources by choosing the base URL, the JSON HAL media
 * type and the response callback.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.comm.AbstractRestClient
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

import okhttp3.MediaType
import okhttp3.OkHttpClient

class HalResourceRequest(
    private val urlResourceServer: () -> String,
    private val contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeadersSource
) : AbstractRestClient<HalResource>(httpClient, objectMapper, headerBuilder) {

    /**
     * Each callback gets a BapiCallback built on the same object mapper.
     */
    override fun <U : RestStatusAware> createCallback(
        emitter: Emitter<U>,
        typeRef: TypeReference<U>?
    ): ResponseCallback2<U> = ResponseCallback2(emitter, typeRef, getObjectMapper(), BapiCallback(getObjectMapper()))

    override fun baseUrlFor(relativeUrl: String): String {
        // Both URL suppliers are invoked on each call, so a changed server address or context root
        // applies to the next request.
        return resolveUrl(relativeUrl, contextRoot.invoke(), parseUrl(urlResourceServer.invoke()))
    }

    override fun jsonMediaType(): MediaType = MediaTypes.JSON_HAL.mediaType

}
