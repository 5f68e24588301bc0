/*
 * Turns a keepalive HTTP response into either completion or a SessionExpiredException on the
 * emitter it was built with.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionExpiredException
import okhttp3.Response

open class KeepAliveResponseObserver(emitter: Emitter<Unit>, objectMapper: ObjectMapper) : ResponseHandler<Unit>(emitter, objectMapper) {

    override fun parseBody(response: Response) =
        checkResponse(response)

    override fun emitParsed(response: Response) {
        // A null body is treated as an empty string, so reading it never throws here.
        val bodyAsString = response.body?.string().orEmpty()
        // The session is only kept alive when the body reports a successful keepalive
        if (!bodyAsString.contains("dacs_keepalive_success") || !bodyAsString.contains("true")) {
            emitter.onError(SessionExpiredException())
        } else {
            emitter.onComplete()
        }
    }

    /**
     * parseBody calls this hook, which does nothing unless a subclass overrides it.
     */
    open fun checkResponse(response: Response) = Unit
}
