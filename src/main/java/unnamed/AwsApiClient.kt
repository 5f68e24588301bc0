/*
 * Connects the shared REST client base to AWS: each relative URL is resolved against the base URL
 * that awsUrl yields at request time. Responses go through a ResponseCallback2 that logs under the
 * "AWS" prefix, and request bodies use the JSON media type.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import okhttp3.MediaType
import okhttp3.OkHttpClient

import fr.lantabex.pulsar.comm.AbstractRestClient
import io.reactivex.rxjava3.core.Emitter

/**
 * API client for the APIs served under the AWS base URL.
 */
class AwsApiClient(
    private val awsUrl: ClickCallback<String>,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeadersSource
) : AbstractRestClient<RestStatusAware>(httpClient, objectMapper, headerBuilder) {

    override fun <U : RestStatusAware> createCallback(
        emitter: Emitter<U>,
        resourceType: TypeReference<U>?
    ): ResponseCallback2<U> = ResponseCallback2(emitter, resourceType, getObjectMapper(), ResponseLogger(loggingPrefix = "AWS"))

    override fun baseUrlFor(relativeUrl: String): String {
        // awsUrl is asked for the base URL on every call, so a new base URL applies to the next
        // request without building a new client.
        val url = awsUrl.invoke().parseUrl()
        val path = url.encodedPath
        return resolveUrl(relativeUrl, path, url)
    }

    override fun jsonMediaType(): MediaType = MediaTypes.JSON.toMediaType()
}
