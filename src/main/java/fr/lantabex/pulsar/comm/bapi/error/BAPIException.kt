/*
 * Holds an HTTP status code with either a parsed error list or the raw response body, and derives
 * display text and a code from them. The Response constructor takes only the status code and the
 * parsed errors.
 */
package fr.lantabex.pulsar.comm.bapi.error

import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIErrors
import okhttp3.Response

open class BAPIException(
    val statusCode: Int,
    var errors: List<BAPIError>? = null,
    private var responseBody: String = ""
) : Exception() {

    constructor(response: Response, bapiErrors: BAPIErrors) : this(response.code, bapiErrors.errors)

    constructor(code: Int, response: String?) : this(
        statusCode = code,
        errors = null,
        responseBody = response ?: ""
    )

    val additionalMessage: String?
        get() {
            var message = ""
            errors?.forEach { error ->
                error.additionalInformation?.message2?.also {
                    // Each message2 has every "null" substring removed and is appended with no
                    // separator, so an error list with no message2 text gives null.
                    message += it.replace("null", "")
                }
            }
            return if (message.isEmpty()) null else message
        }

    /**
     * With a null error list the raw body is used, and a result of exactly "null" becomes empty.
     */
    override val message: String
        get() = (errors?.joinToString(
            separator = "\n"
        ) ?: responseBody)
            .let { if (it == "null") "" else it }

    /**
     * With no errors, or a null first code, toString gives the text "null".
     */
    val codeError: String
        get() = errors?.firstOrNull()
            ?.code.toString()

}
