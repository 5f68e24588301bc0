package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Response

/**
 * Checks the GSU session: any JSON 2xx answer means the session is alive and completes the check;
 * the other answers fail it through [ResponseHandler].
 */
class SessionCheckCallback(
    emitter: Emitter<Unit>,
    objectMapper: ObjectMapper
) : ResponseHandler<Unit>(emitter, objectMapper) {

    override fun parseBody(response: Response) = Unit
}
