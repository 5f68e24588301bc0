/*
 * Wraps an authentication transaction protocol in RxJava Singles and Completables over OkHttp,
 * with JSON handled by Jackson. requestAuthentication must succeed first: it follows the initial
 * redirection and stores the transaction URL. Later calls build their requests from that URL,
 * either replacing its path or appending a "step" segment. Each call enqueues an asynchronous
 * request whose callback handler completes or fails the emitter. Automatic redirects are turned
 * off, so 3xx responses reach the handlers and redirection is driven by the response data instead.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.VirtualKeypadDecoder
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.request.AuthFactor
import fr.lantabex.pulsar.sdk.authentication.datasource.request.AuthFactorRequest
import fr.lantabex.pulsar.sdk.authentication.datasource.request.GsuSession
import fr.lantabex.pulsar.sdk.authentication.datasource.request.InitGsu
import fr.lantabex.pulsar.sdk.authentication.datasource.response.FullRedirectResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgRedirection
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgTransaction
import fr.lantabex.pulsar.sdk.authentication.datasource.response.InitAuthResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.SvkImage
import fr.lantabex.pulsar.sdk.authentication.datasource.response.VirtualKeyboard
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WaitingStatus

import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import unnamed.AppConfiguration
import unnamed.AuthenticationConfiguration
import unnamed.CipherHelper
import unnamed.HttpMethod
import unnamed.IcgResponseConverter
import unnamed.JsonResponseHandler
import unnamed.KeepAliveResponseObserver
import unnamed.MediaTypes
import unnamed.ResponseHandler
import unnamed.SessionCheckCallback
import unnamed.buildRequest
import unnamed.createCompletable
import unnamed.createResponseHandler
import unnamed.createSingle
import unnamed.customize
import unnamed.isTwoAndRemote
import unnamed.parseUrl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.CompletableSource

/**
 * Open so it can be subclassed. Holds one mutable transaction URL per instance, so one instance
 * tracks one authentication transaction at a time.
 */
open class TransactionDataSource(val objectMapper: ObjectMapper,
                                          okHttpClient: OkHttpClient,
                                          private val imageParser: VirtualKeypadDecoder,
                                          private val base64: CipherHelper,
                                          val config: AppConfiguration) {

    /**
     * Assigned only in the success callback of requestAuthentication. Every request built here
     * reads it, and only checkAuthenticated tests whether it has been set before using it.
     */
    private lateinit var transactionUrl: HttpUrl
    // Redirections are followed manually
    protected val client: OkHttpClient = okHttpClient.newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    /**
     * Removing "invalid" (any case) first keeps "invalid" from matching "valid". For example,
     * "Invalid" becomes empty and throws, "valid" gives SUCCESS, and "in progress" gives PROGRESS.
     * The "valid" check is case-sensitive, so "VALID" falls through to the progress check.
     */
    private fun parseWaitingStatus(response: String): WaitingStatus = when {
        response.replace("invalid", "", ignoreCase = true).contains("valid") -> WaitingStatus.SUCCESS
        response.contains("progress") -> WaitingStatus.PROGRESS
        else -> throw IllegalStateException("Incorrect response format")
    }

    /**
     * Checks the session state on the server, or fails at once without any request when no
     * transaction URL has been stored yet.
     */
    private fun checkAuthenticated(): CompletableSource {
        return if (::transactionUrl.isInitialized) {
            createCompletable { emitter ->

                val keepAlivePath = if (config.isTwoAndRemote) {
                    config.settings.gsuKeepAliveUrl
                } else {
                    config.settings.keepAliveUrl
                }
                val request: Request = Request.Builder()
                        .get()
                        .url(transactionUrl.withEncodedPath(keepAlivePath))
                        .apply { customize() }
                        .build()

                val responseHandler = if (config.isTwoAndRemote) {
                    SessionCheckCallback(emitter, objectMapper)
                } else {
                    KeepAliveResponseObserver(emitter, objectMapper)
                }

                client.newCall(request).enqueue(responseHandler)
            }
        } else {
            Completable.error(IllegalStateException("User is not authenticated"))
        }
    }

    /**
     * The redirect URL is rewritten only when it carries a transactionID query parameter.
     * Otherwise the parsed redirect is returned unchanged.
     */
    private fun resolveRedirection(
            redirection: String,
            webSsoPrefix: String
    ): HttpUrl {
        var url = redirection.parseUrl()
        url.queryParameter("transactionID")?.let {
            url = buildWebSsoUrl(url, webSsoPrefix, it) ?: url
        }
        return url
    }

    private fun buildWebSsoUrl(
            redirectUrl: HttpUrl,
            webSsoPrefix: String,
            transactionId: String
    ): HttpUrl = redirectUrl
            .newBuilder(webSsoPrefix + transactionId)
            ?.build()
            ?: throw IllegalStateException("Location could not be retrieved")

    /**
     * A response without an action throws here, before any call is enqueued.
     */
    private fun followRedirection(
            response: FullRedirectResponse,
            callback: Callback
    ) {
        val request = response.action?.let {
            buildRequest(response.method, it, response.parameters)
        } ?: throw IllegalStateException("Cannot proceed the redirection")
        client.newCall(request).enqueue(callback)
    }

    /**
     * Posts the serialized session as JSON to the init path from the authentication configuration,
     * on the transaction URL's host. The transaction URL must already be set.
     */
    fun initGsuSession(session: InitGsu): Completable {
        return createCompletable { emitter ->
            val body: RequestBody = RequestBody.create(
                    MediaTypes.JSON.mediaType,
                    objectMapper.writeValueAsString(session)
            )
            val request = Request.Builder()
                    .post(body)
                    .url(transactionUrl.withEncodedPath(scheduler().initGsuSessionUrl))
                    .addHeader("Accept", "application/hal+json,application/json")
                    .apply { customize() }
                    .build()

            client.newCall(request).enqueue(createResponseHandler(emitter, objectMapper))
        }
    }

    /**
     * Re-reads the current transaction with a GET on the stored URL. A response that is not a
     * transaction becomes an error through toTransaction.
     */
    fun fetchTransaction(): Single<IcgTransaction> =
            createSingle<IcgResponse> { emitter ->
                val request = Request.Builder()
                        .method(HttpMethod.GET.name, null)
                        .url(transactionUrl)
                        .apply { customize() }
                        .build()
                client.newCall(request)
                        .enqueue(IcgResponseConverter(emitter, objectMapper))
            }.toTransaction()

    /**
     * Same request shape as initGsuSession, but sent to the register path.
     */
    fun postGsuSession(session: GsuSession): Completable {
        return createCompletable { emitter ->
            val body: RequestBody = RequestBody.create(
                    MediaTypes.JSON.mediaType,
                    objectMapper.writeValueAsString(session)
            )
            val request = Request.Builder()
                    .post(body)
                    .url(transactionUrl.withEncodedPath(scheduler().registerGsuSessionUrl))
                    .addHeader("Accept", "application/hal+json,application/json")
                    .apply { customize() }
                    .build()

            client.newCall(request).enqueue(createResponseHandler(emitter, objectMapper))
        }
    }

    /**
     * Starts the transaction by following the init response's redirection. On success it stores
     * the transaction URL that every other call depends on.
     */
    fun requestAuthentication(
            initResponse: InitAuthResponse,
            webSsoPrefix: String
    ): Single<IcgResponse> {

        return createSingle<IcgResponse> { emitter ->
            followRedirection(initResponse,
                    IcgResponseConverter(emitter, objectMapper))
        }.doOnSuccess(Consumer { response ->
            transactionUrl = when (response) {
                is IcgTransaction -> buildWebSsoUrl(
                        initResponse.action?.parseUrl() ?: "".parseUrl(),
                        webSsoPrefix,
                        response.id
                )
                is IcgRedirection -> resolveRedirection(response.url, webSsoPrefix)
            }
        })
                .onErrorResumeNext(Function { throwable ->
                    Single.error<IcgResponse>(GenericAuthenticationException(cause = throwable))
                })
    }

    /**
     * Fetches the resource at the given path on the transaction host. The decoder's callback
     * produces the resulting String.
     */
    fun fetchText(path: String): Single<String> =
            createSingle<String> { emitter ->
                val request = Request.Builder()
                        .url(transactionUrl.withEncodedPath(path))
                        .apply { customize() }
                        .build()
                client.newCall(request)
                        .enqueue(imageParser.createCallback(emitter))
            }

    /**
     * Downloads the keypad images listed by the virtual keyboard description.
     */
    fun fetchVirtualKeyboardImages(vk: VirtualKeyboard): Single<List<SvkImage>> {
        return createSingle { emitter ->
            val request: Request = Request.Builder()
                    .url(buildKeyboardUrl(vk))
                    .apply { customize() }
                    .build()
            // The anonymous TypeReference keeps the List<SvkImage> element type, which erasure
            // would otherwise lose when Jackson deserializes the body.
            client.newCall(request).enqueue(JsonResponseHandler<List<SvkImage>>(
                    emitter, objectMapper, object : TypeReference<List<SvkImage>>() {}))
        }
    }

    /**
     * Posts the id and factor to the "step" sub-resource. For example, ".../tx/42" becomes
     * ".../tx/42/step". The previous transaction is passed to the converter together with the
     * response.
     */
    fun submitAuthFactor(authData: Pair<String, AuthFactor>, transaction: IcgTransaction?): Single<IcgTransaction> =
            createSingle<IcgResponse> { emitter ->
                val (id, factor) = authData
                val body: RequestBody = RequestBody.create(
                        MediaTypes.JSON.mediaType,
                        objectMapper.writeValueAsString(AuthFactorRequest(id, factor))
                )
                val request = Request.Builder()
                        .post(body)
                        .url(transactionUrl.appendPathSegment(stepName))
                        .apply { customize() }
                        .build()
                client.newCall(request)
                        .enqueue(IcgResponseConverter(emitter, objectMapper, transaction))
            }.toTransaction()

    /**
     * Cancels through the same "step" endpoint, with a cancel body whose reason is null.
     */
    fun cancelTransaction(transaction: IcgTransaction?): Single<IcgTransaction> =
            createSingle<IcgResponse> { emitter ->
                val body: RequestBody = RequestBody.create(
                        MediaTypes.JSON.mediaType, "{\"cancel\":{\"reason\":null}}")
                val request = Request.Builder()
                        .post(body)
                        .url(transactionUrl.appendPathSegment(stepName))
                        .apply { customize() }
                        .build()
                client.newCall(request)
                        .enqueue(IcgResponseConverter(emitter, objectMapper, transaction))
            }.toTransaction()

    /**
     * Confirms through the "step" endpoint, sending the fallback body.
     */
    fun confirmTransaction(transaction: IcgTransaction?): Single<IcgTransaction> =
            createSingle<IcgResponse> { emitter ->
                val body: RequestBody = RequestBody.create(
                        MediaTypes.JSON.mediaType, fallbackJson)
                val request = Request.Builder()
                        .post(body)
                        .url(transactionUrl.appendPathSegment(stepName))
                        .apply { customize() }
                        .build()
                client.newCall(request)
                        .enqueue(IcgResponseConverter(emitter, objectMapper, transaction))
            }.toTransaction()

    /**
     * These property initializers run during construction, and the request lambdas only read them
     * later at subscription, so declaring them below the methods is fine.
     */
    private val stepName = "step"
    private val fallbackJson = "{\n" +
            "\t\"fallback\": {}\n" +
            "}"

    /**
     * Replaces the whole path but keeps the scheme, host, port and query. OkHttp rejects a path
     * that does not start with "/".
     */
    private fun HttpUrl.withEncodedPath(path: String) =
            newBuilder().encodedPath(path).build()

    /**
     * A response that is not a transaction throws inside map, so the Single fails with
     * GenericAuthenticationException.
     */
    private fun Single<IcgResponse>.toTransaction(): Single<IcgTransaction> {
        return this.map(Function {
            it as? IcgTransaction
            ?: authentError()
        })
    }

    /**
     * Adds one encoded segment after the existing path, unlike withEncodedPath, which replaces the
     * path.
     */
    private fun HttpUrl.appendPathSegment(segment: String) =
            newBuilder().addPathSegment(segment).build()

    private fun authentError(): Nothing =
            throw GenericAuthenticationException("Invalid transaction")

    /**
     * The answer for a response that is not a transaction where one is expected.
     */
    fun unexpectedResponse(): Single<IcgTransaction> = Single.error(GenericAuthenticationException("Invalid transaction"))

    /**
     * Uses the keyboard's media path on the transaction host. A missing path throws inside the
     * request lambda.
     */
    private fun buildKeyboardUrl(vk: VirtualKeyboard): HttpUrl {
        return transactionUrl.newBuilder()
                .encodedPath(vk.externalRestMediaApiUrl
                             ?: throw IllegalStateException("Invalid Virtual keyboard"))
                .build()
    }

    private fun scheduler(): AuthenticationConfiguration = config.authenticationConfig

    /**
     * Deferring moves the check to subscription time, so a Completable created before
     * authentication still sees a transaction URL that is stored later.
     */
    fun ensureAuthenticated(): Completable = Completable.defer(this::checkAuthenticated)

    /**
     * Sends a DELETE to the GSU keep-alive path regardless of the two-and-remote flag.
     */
    fun deleteTransaction(): Completable {
        return createCompletable { emitter->
            val request: Request = Request.Builder()
                    .delete()
                    .url(transactionUrl.withEncodedPath(config.settings.gsuKeepAliveUrl))
                    .addHeader("Accept", "application/hal+json,application/json")
                    .apply { customize() }
                    .build()
            client.newCall(request).enqueue(createResponseHandler(emitter, objectMapper))
        }
    }

    /**
     * Requests the waiting status from the configured path, and parseWaitingStatus maps the body
     * to SUCCESS or PROGRESS. Any other body makes the parser throw.
     */
    fun pollWaitingStatus(): Single<WaitingStatus> {
        return createSingle { emitter ->
            val request: Request = Request.Builder()
                    .get()
                    .url(transactionUrl.withEncodedPath(scheduler().cloudcardWaitingUrl))
                    .addHeader("Accept", "application/hal+json,application/json")
                    .apply { customize() }
                    .build()
            client.newCall(request).enqueue(ResponseHandler.FACTORY.create(
                    emitter, objectMapper, this::parseWaitingStatus))
        }
    }

}
