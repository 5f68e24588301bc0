/*
 * Encrypts credentials as one joined string and builds a response handler whose parser discards
 * the body.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Emitter

/**
 * Value precedes label: value "a" with label "b" encrypts "a:b".
 */
internal fun CipherHelper.encryptCredentials(credentials: LabeledValue): String =
    encryptText("${credentials.value}:${credentials.label}")

/**
 * The body parser ignores the body: a success emits Unit.
 */
internal fun createResponseHandler(
    emitter: Emitter<Unit>,
    objectMapper: ObjectMapper
): ResponseHandler<Unit> = ResponseHandler.FACTORY.create(
    emitter = emitter,
    mapper = objectMapper,
    parse = fun(
        _: String
    ) {
    }
)
