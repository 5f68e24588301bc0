package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.IcgException
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgRedirection
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgTransaction
import fr.lantabex.pulsar.sdk.authentication.datasource.response.Step
import okhttp3.Response

/**
 * A [ResponseHandler] for [IcgResponse].
 * Parses JSON body into [IcgResponse] objects.
 * May throw [IcgException] if the body is a [Step] reporting a failure.
 */
internal class IcgResponseConverter(
    emitter: Emitter<IcgResponse>,
    objectMapper: ObjectMapper,
    private val transaction: IcgTransaction? = null
) : ResponseHandler<IcgResponse>(
    emitter,
    objectMapper
) {

    /**
     * Reads the response body as a JSON string (empty if there is no body) and parses it into an [IcgResponse].
     */
    override fun parseBody(response: Response): IcgResponse {
        // use closes the body after reading it; a missing body is read as an empty string.
        val body = response.body?.use { it.string() } ?: ""
        val node = objectMapper.readTree(body)
        return parseResponse(node)
    }

    /**
     * Parses JSON [node] into either a valid [IcgTransaction] object or a [Step] wrapped into an [IcgTransaction].
     *
     * Throws an [IcgException] if the [Step] reports a failed authentication or an internal error,
     * or an enrollment with notifications.
     */
    private fun parseResponse(node: JsonNode): IcgResponse {
        // Any one of these three fields marks a full transaction. Only when all three are absent is
        // the node treated as a bare Step.
        return if (!node.hasAnyField("id", "context", "response")) {
            // If [node] has none of the IcgTransaction fields, then it is a Step.
            // It can either be wrapped inside a 'step' object or be at root-level
            when (val stepNode = node.get("step") ?: node) {
                // Map Step JSON to a domain Step, then either throw an [IcgException] wrapping it
                // or wrap it into an [IcgTransaction]
                else -> objectMapper.treeToValue(stepNode, Step::class.java).let { step ->
                    when {
                        // A failed authentication, an internal-error fallback, or an enrollment
                        // that carries notifications is thrown as IcgException. Any other step
                        // replaces the step of the known transaction, or starts a new one.
                        step.phase.previousResult.let { it == "FAILED_AUTHENTICATION" || it == "FALLBACK_INTERNAL_ERROR" }
                            || (step.phase.state == "ENROLLMENT" && !step.phase.notifications.isNullOrEmpty()) -> throw IcgException(step)
                        else -> transaction?.copy(step = step) ?: IcgTransaction(step = step)
                    }
                }
            }
        } else { // Else, simply map the entire root-node to an IcgTransaction
            objectMapper.treeToValue(node, IcgTransaction::class.java)
        }
    }

    /**
     * Handles an HTTP redirect contained in [response].
     * A relative location is resolved against the scheme, host and port of the request.
     */
    override fun handleRedirect(response: Response) {
        val url = response.header("Location").orEmpty()
            .takeIf { it.startsWith("/") }
            ?.let { relative -> response.request.url.run { "${scheme}://${host}:${port}$relative" } }
            ?: response.header("Location").orEmpty()
        // A redirect ends the stream: one IcgRedirection, then completion.
        emitter.onNext(IcgRedirection(url))
        emitter.onComplete()
    }

    /**
     * @return true if this node contains any field from [fields]
     */
    private fun JsonNode.hasAnyField(vararg fields: String) = fields.any { has(it) }
}
