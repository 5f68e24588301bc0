package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import java.net.URISyntaxException
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Headers.Companion.toHeaders

/**
 * GET puts parameters in the query and POST in a form body. Any other method ignores them; PUT
 * sends an empty body and the rest send no body.
 */
fun buildRequest(method: String,
                 url: String,
                 parameters: Map<String, String> = mapOf(),
                 headers: Map<String, String> = mapOf()): Request {
    val parsedApiEndpoint = parseUrl(url)
    val parsedApiEndpointBuilder = parsedApiEndpoint.newBuilder()
    val formBody = when (method) {
        "GET" -> {
            // Keys and values are added as already encoded, so callers percent-encode reserved
            // characters themselves.
            for ((key, value) in parameters) {
                parsedApiEndpointBuilder.addEncodedQueryParameter(key, value)
            }
            null
        }
        "POST" -> {
            val formBodyBuilder = FormBody.Builder()
            for ((key, value1) in parameters) {
                formBodyBuilder.add(key, value1)
            }
            formBodyBuilder.build()
        }
        "PUT" -> FormBody.Builder().build()
        else -> null
    }
    val requestBuilder: Request.Builder = Request.Builder()
            .headers(headers.toHeaders())
            .addHeader("Accept", "application/hal+json,application/json")
            .method(method, formBody)
            .url(parsedApiEndpointBuilder.build())

    // Runs last, once method, URL and headers are set, so it can change any of them.
    RequestCustomizer.customize(requestBuilder)

    return requestBuilder.build()
}


/**
 * Returns a completable whose [creator] only runs once it is subscribed to
 */
fun createCompletable(creator: ((ObservableEmitter<Unit>) -> Unit)): Completable {
    // Emitted items are dropped; only completion or an error reaches the subscriber.
    return Observable.create(creator).ignoreElements()
}

/**
 * Returns a single whose [creator] only runs once it is subscribed to
 */
fun <Result : Any> createSingle(creator: ((ObservableEmitter<Result>) -> Unit)): Single<Result> {
    // The first emitted item becomes the success value. Completing without one fails with
    // NoSuchElementException.
    return Observable.create(creator).firstOrError()
}

/**
 * Parses a URL.
 *
 * @return A populated [HttpUrl]
 * @throws [URISyntaxException]  If the endpoint is invalid.
 */
fun parseUrl(url: String): HttpUrl {
    // HttpUrl.parse gives null for malformed or non-http(s) URLs.
    val parsedEndpoint = url.toHttpUrlOrNull()

    if (parsedEndpoint == null) {
        throw URISyntaxException(url, "Incorrect URL")
    } else {
        return parsedEndpoint
    }
}
