/*
 * For a redirect reply to the authorization init call, emits an InitAuthResponse describing a
 * form-encoded GET to the Location header, then completes the emitter.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Emitter
import fr.lantabex.pulsar.sdk.authentication.datasource.response.InitAuthResponse
import okhttp3.Response
import timber.log.Timber

internal class InitAuthRedirectHandler(
    emitter: Emitter<InitAuthResponse>,
    objectMapper: ObjectMapper,
) : JsonResponseHandler<InitAuthResponse>(
    emitter,
    objectMapper,
    object : TypeReference<InitAuthResponse>() {}
) {
    override fun handleRedirect(response: Response) {
        val location = response.header("Location")
        Timber.d("Authorize redirect: $location")
        // location is null when the header is absent and is passed on unchanged.
        emitter.onNext(InitAuthResponse("application/x-www-form-urlencoded", "GET", location))
        emitter.onComplete()
    }
}
