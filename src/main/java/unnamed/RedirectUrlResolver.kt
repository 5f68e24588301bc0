/*
 * Turns a response's Location header into the redirect URL passed to the emitter, making a
 * relative path absolute.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Response

internal class RedirectUrlResolver(
        emitter: Emitter<String>,
        objectMapper: ObjectMapper
) : ResponseHandler<String>(emitter, objectMapper) {

    override fun parseBody(response: Response): String {
        val location = response.header("Location") ?: ""
        // A leading slash gets the request's scheme, host and explicit port prepended. A missing
        // header yields an empty string.
        if (location.startsWith("/")) {
            val backUrl = response.request.url
            return "${backUrl.scheme}://${backUrl.host}:${backUrl.port}$location"
        }
        return location
    }
}
