package fr.lantabex.pulsar.comm

import unnamed.parseUrl
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber
import unnamed.EmptyResource
import unnamed.HeadersSource
import unnamed.HttpMethod
import unnamed.MediaTypes
import unnamed.RequestCustomizer
import unnamed.RestResourceClient
import unnamed.RestStatusAware
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Emitter

/**
 * @param okHttpClient the HTTPClient to use
 * @param objectMapper the Jackson ObjectMapper to use
 * @param headerBuilder the header builder to use
 */
abstract class AbstractRestClient<T : RestStatusAware>(
        private val okHttpClient: OkHttpClient,
        private val objectMapper: ObjectMapper,
        private val headerBuilder: HeadersSource
) : RestResourceClient<T> {

    private fun <R : Any> executeWithHeaders(
            method: HttpMethod,
            uri: String,
            additionalHeaders: List<Pair<String,String>>,
            call: (headerParams: List<Pair<String,String>>) -> Observable<R>
    ): Observable<R> {
        // merge the provided headers with the additional ones, then run the call with them
        return headerBuilder.getHeaders(uri, method)
                .toList()
                .flatMap { mergeHeaders(additionalHeaders, it) }
                .toObservable()
                .flatMap { call(it) }
    }

    private fun <R : RestStatusAware> postForResource(
            uri: String, resourceType: TypeReference<R>, data: Any,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Single<R> {

        return executeWithHeaders(HttpMethod.POST, uri, additionalHeaders) { headerParams ->
            invokeCall(HttpMethod.POST, headerParams, uri, resourceType, queryParams, data)
        }.singleOrError()
    }

    override fun putResourceWithoutResult(
            uri: String, data: Any,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Completable {
        return executeWithHeaders(HttpMethod.PUT, uri, additionalHeaders) { headerParams ->
            invokeCall<EmptyResource>(HttpMethod.PUT, headerParams, uri, null, queryParams, data)}
                .ignoreElements()
    }

    override fun <R : T> postResource(
            uri: String,
            resourceType: TypeReference<R>, data: Any,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Single<R> {
        return postForResource(uri, resourceType, data, queryParams, additionalHeaders)
    }

    override fun <R : T> putResource(
            uri: String, resourceType: TypeReference<R>, data: Any,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Single<R> {
        return executeWithHeaders(HttpMethod.PUT, uri, additionalHeaders) { headerParams ->
            invokeCall(HttpMethod.PUT, headerParams, uri, resourceType, queryParams, data)}
                .singleOrError()
    }

    override fun postResourceWithoutResult(
            uri: String, data: Any,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Completable {
        return executeWithHeaders(HttpMethod.POST, uri, additionalHeaders) { headerParams ->
            invokeCall<EmptyResource>(HttpMethod.POST, headerParams, uri, null, queryParams, data)}
                .ignoreElements()
    }

    override fun <R : T> getResource(
            uri: String, resourceType: TypeReference<R>,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Single<R> {
        return executeWithHeaders(HttpMethod.GET, uri, additionalHeaders) { headerParams ->
            invokeCall(HttpMethod.GET, headerParams, uri, resourceType, queryParams)}
                .singleOrError()
    }

    override fun deleteResource(
            uri: String,
            queryParams: List<Pair<String,String>>?,
            additionalHeaders: List<Pair<String, String>>
    ): Completable {
        return executeWithHeaders(HttpMethod.DELETE, uri, additionalHeaders) { headerParams ->
            invokeCall<EmptyResource>(HttpMethod.DELETE, headerParams, uri, null, queryParams)}
                .ignoreElements()
    }

    override fun putResource(uri: String, data: Any,
                             queryParams: List<Pair<String,String>>?,
                             additionalHeaders: List<Pair<String, String>>
    ): Completable {
        return executeWithHeaders(HttpMethod.PUT, uri, additionalHeaders) { headerParams ->
            invokeCall<EmptyResource>(HttpMethod.PUT, headerParams, uri, null, queryParams, data)}
                .ignoreElements()
    }

    /**
     * Build the resource call.
     *
     * @param method the http method
     * @param uri the uri
     * @param resourceType the type of the resource to return
     * @param queryParams the query parameters
     * @param data the data to send
     * @return the corresponding method call
     */
    private fun <R : RestStatusAware> invokeCall(
            method: HttpMethod,
            headerParams: List<Pair<String,String>>,
            uri: String,
            resourceType: TypeReference<R>?,
            queryParams: List<Pair<String,String>>? = null,
            data: Any? = null
    ): Observable<R> {
        // The call is built and enqueued inside this lambda, so each run of it sends a new HTTP
        // request.
        return Observable.create { emitter ->
            val call = newCall(method, headerParams, uri, queryParams, data)
            // enqueue returns at once, and the callback from the subclass receives the response on
            // OkHttp's threads. A null resourceType is passed for calls that return no resource.
            call.enqueue(createCallback(emitter, resourceType))
            // cancel the HTTP call when the subscription is disposed
            emitter.setCancellable { call.cancel() }
        }
    }

    /**
     * @return the new call with the given parameters
     */
    private fun newCall(method: HttpMethod, headerParams: List<Pair<String,String>>, uri: String, queryParams: List<Pair<String,String>>?, data: Any?): Call {
        val request = buildRequest(method, buildUrl(uri, queryParams), headerParams, data)
        // Only GET calls let OkHttp retry after a connection failure. POST, PUT and DELETE are
        // never resent automatically. The derived client comes from newBuilder, so it shares the
        // base client's connection pool and dispatcher.
        val client = buildClient(timeoutFor(method), method === HttpMethod.GET)
        return client.newCall(request)
    }

    /**
     * @param method the http method
     * @return the dedicated timeout
     */
    private fun timeoutFor(method: HttpMethod): Long {
        // GET gets 40 seconds and every other method gets 2 * 60 = 120 seconds. The same value is
        // used for the connect, read and write timeouts.
        return (if (method === HttpMethod.GET) 40 else 2 * 60).toLong()
    }

    /**
     * Create an OK Http Client
     *
     * @param timeOut the specific time out
     * @param retry true to automatically retry, false otherwise
     * @return the OK HTTP client corresponding to these arguments
     */
    private fun buildClient(timeOut: Long, retry: Boolean): OkHttpClient = okHttpClient.newBuilder()
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS)
            .writeTimeout(timeOut, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)
            .build()

    /**
     * Build the request body according to the data parameter.
     *
     * @param data the data
     * @return the corresponding request body
     */
    private fun buildRequestBody(data: Any?): RequestBody? {
        val body: RequestBody?
        if (data is String) {
            body = RequestBody.create(jsonMediaType(), data)
        } else if (data is RequestBody) {
            body = data
        } else if (data is File) {
            // Any File is sent as a JPEG image, whatever its actual content.
            body = RequestBody.create(MediaTypes.IMAGE_JPEG.mediaType, data)
        } else if (data == null) {
            body = null
        } else {
            val str = objectMapper.writeValueAsString(data)
            // Logs the whole serialized payload at debug level.
            Timber.d(str)
            body = RequestBody.create(jsonMediaType(), str)

        }
        return body
    }

    /**
     * Media type used for String bodies and for Jackson-serialized bodies.
     */
    abstract fun jsonMediaType(): MediaType

    private fun joinUrl(url: String, contextRoot: String): String {
        // With contextRoot "/api": "items" becomes "/api/items", "/items" becomes "/api/items",
        // and "/api/items" is kept unchanged.
        return if (!url.startsWith(contextRoot)) {
            (contextRoot + if (url.startsWith("/")) "" else "/") + url
        } else {
            url
        }
    }

    /**
     * Resolve the given url according to the manager rest API specifications.
     *
     * @param url the url to resolve
     * @param contextRoot the context root
     * @param baseUrl the base url
     * @return the resolved url
     */
    fun resolveUrl(url: String, contextRoot: String, baseUrl: HttpUrl): String {
        var resolvedUrl = url
        try {
            val uri = URI(url)
            // Absolute URLs are returned untouched. Only relative ones get the context root and
            // are then resolved against baseUrl.
            if (!uri.isAbsolute) {
                resolvedUrl = baseUrl.resolve(joinUrl(url, contextRoot)).toString()
            }
        } catch (ignore: URISyntaxException) {
        }

        // If url cannot be parsed as a URI, it is returned exactly as given.
        return resolvedUrl
    }

    /**
     * Build the request to use according to the specified arguments.
     *
     * @param method the http method
     * @param url the url
     * @param data the data to send
     * @return the built request
     */
    fun buildRequest(method: HttpMethod, url: HttpUrl, headerParams: List<Pair<String,String>>, data: Any?): Request {
        val reqBuilder = Request.Builder()
        // Only GET and POST get these Accept headers. addHeader appends, so a caller-supplied
        // Accept is sent alongside them, not instead of them.
        if (method === HttpMethod.GET || method === HttpMethod.POST) {
            reqBuilder.addHeader("Accept", "application/hal+json,application/json")
            reqBuilder.addHeader("Accept-Charset", "UTF-8")
        }
        for (headerVal in headerParams)
            reqBuilder.addHeader(headerVal.first, headerVal.second)
        // OkHttp rejects a body on GET and requires one on POST and PUT. For PUT or POST, data
        // must therefore not be null, or this throws IllegalArgumentException.
        reqBuilder.method(method.name, buildRequestBody(data))
                .url(url)
        // Runs after headers, method, body and url are all set, so the customizer sees the
        // complete request.
        RequestCustomizer.customize(reqBuilder)
        return reqBuilder.build()
    }

    /**
     * Build the url according to the specified arguments
     *
     * @param url the url
     * @param params the query params
     * @return the corresponding URL
     */
    fun buildUrl(url: String, params: List<Pair<String,String>>?): HttpUrl {
        var builder = parseUrl(baseUrlFor(url)).newBuilder()

        if (params != null)
            for (p in params)
                // Names and values must already be percent-encoded, because they are added without
                // further encoding. A repeated name adds a second parameter rather than replacing
                // the first.
                builder = builder.addEncodedQueryParameter(p.first, p.second)

        Timber.d("Called URL: $builder")
        return builder.build()
    }

    /**
     * Return the base URL for the given relative url.
     *
     * @param relativeUrl the url
     * @return the corresponding URL
     */
    abstract fun baseUrlFor(relativeUrl: String): String

    /**
     * Return a new callback which handles the retrieved data.
     *
     * @param emitter the emitter
     * @param resourceType the type of the resource
     * @return the new callback
     */
    abstract fun <U : RestStatusAware> createCallback(emitter: Emitter<U>, resourceType: TypeReference<U>?): Callback

    /**
     * Lets subclasses, such as their callbacks, read responses with the same mapper used for
     * request bodies.
     */
    protected fun getObjectMapper(): ObjectMapper {
        return objectMapper
    }

    private fun mergeHeaders(
            additionalHeaders: List<Pair<String,String>> ,
            headers: MutableList<Pair<String,String>>
    ): Single<List<Pair<String,String>>> {
        // Additional headers are appended after those from headerBuilder, so a repeated name
        // yields two headers rather than an override. The list passed in is modified in place.
        headers.addAll(additionalHeaders)
        return Single.just(headers)
    }
}
