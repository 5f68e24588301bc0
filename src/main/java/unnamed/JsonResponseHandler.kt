/*
 * Parses an HTTP response body into R with Jackson, using the type reference so generic types are
 * kept, and logs the raw body first.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Response
import timber.log.Timber

open class JsonResponseHandler<R : Any>(
    emitter: Emitter<R>,
    objectMapper: ObjectMapper,
    private val typeReference: TypeReference<R>
) : ResponseHandler<R>(emitter, objectMapper) {

    companion object {}

    override fun parseBody(response: Response): R {
        response.body.use {
            // A missing body becomes an empty string, which is then passed to readValue; use
            // closes the body afterwards.
            val responseBody = it?.string() ?: ""

            Timber.d("Received response for ${response.request.url}: $responseBody")

            return objectMapper.readValue(responseBody, typeReference)
        }
    }
}
