/*
 * Bridges an OkHttp Callback to an RxJava Emitter. Responses with codes 200 to 299 are parsed with
 * Jackson, emitted and completed. Codes 300 to 399 fail with a RedirectionException that carries
 * the target URL. Other codes and IO failures go to the ApiCallback, and so does any exception
 * thrown while handling a response.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.sdkblue.datasource.auth.RedirectionException
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.Page
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.Emitter

class ResponseCallback<R : Any>(
    private val emitter: Emitter<R>,
    private val resourceType: TypeReference<R>?,
    private val objectMapper: ObjectMapper,
    private val errorHandler: ApiCallback<R>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        errorHandler.onFailure(call, e, emitter)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            when (response.code) {
                in 200..299 -> handleSuccess(response)
                in 300..399 -> handleRedirect(response)
                else -> errorHandler.onResponse(call, response, emitter)
            }
        } catch (e: Exception) {
            errorHandler.onFailure(call, e, emitter)
        } finally {
            // Runs on every branch, including after an exception, so the body is closed even when
            // nothing read it.
            response.body?.close()
        }
    }

    private fun handleSuccess(response: Response) {
        // A missing body becomes an empty string. That string is still handed to Jackson unless
        // the EMPTY or EmptyResource shortcut applies.
        val body = response.body?.string() ?: ""
        Timber.d(body)

        // With a null resourceType nothing is emitted, and the emitter only completes.
        resourceType?.let { type ->
            val status = when (response.code) {
                200 -> ResponseStatus.COMPLETE
                204 -> ResponseStatus.EMPTY
                206 -> ResponseStatus.PARTIAL
                else -> ResponseStatus.UNKNOWN
            }

            // A 204 code, or a requested EmptyResource type, emits the EmptyResource singleton
            // without parsing. Every other success code parses the body, so EMPTY is the only
            // status value this test uses.
            if (status == ResponseStatus.EMPTY || type.type == EmptyResource::class.java) {
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(EmptyResource as R)
            } else {
                val r = objectMapper.readValue<R>(body, type)
                // For paged results the next page key comes from the Link header. A missing
                // header, or one without pageKey=, leaves nextPageKey null.
                if (r is Page<*>) {
                    val linkHeader = response.header("Link")
                    r.nextPageKey = linkHeader?.let { parsePageKey(it) }
                }
                emitter.onNext(r)
            }
        }
        emitter.onComplete()
    }

    private fun handleRedirect(response: Response) {
        val redirectUrl = response.header("Location") ?: ""
        if (redirectUrl.startsWith("/")) {
            val urlPrefix = with(response.request.url) {
                "$scheme://$host:$port"
            }
            emitter.onError(RedirectionException(urlPrefix + redirectUrl))
        } else {
            emitter.onError(RedirectionException(redirectUrl))
        }
        emitter.onComplete()
    }

    companion object {
        // Takes the value after "pageKey=" up to the next ';' (or the end) of a Link header; null without "pageKey=".
        // For example, "pageKey=abc;rel=next" yields "abc".
        private fun parsePageKey(link: String): String? =
            if ("pageKey=" in link) link.substringAfter("pageKey=").substringBefore(";") else null
    }
}
