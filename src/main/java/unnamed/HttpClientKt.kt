/*
 * Builds the app's OkHttp clients and Jackson mapper. Both client factories pass through
 * configureClient, which adds the interceptors in list order, sets 60-second timeouts and routes
 * TLS trust and hostname checks through one SslPinner. createClient then adds cookies and turns
 * redirects off, while createCachedClient adds a disk cache. userAgentInterceptor rewrites the
 * User-Agent on each outgoing request and then applies RequestCustomizer.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * Only the given trust manager is installed, so it alone judges server certificates on sockets
 * from this factory.
 */
fun createSslSocketFactory(trustManager: TrustManager): SSLSocketFactory = SSLContext.
        getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory

private fun configureClient(
        builder: OkHttpClient.Builder,
        sslPinner: SslPinner,
        interceptors: List<Interceptor>
): OkHttpClient.Builder {

        interceptors.forEach(builder::addInterceptor)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        // The same SslPinner serves as the socket factory's trust manager, the X509 trust manager
        // OkHttp requires here, and the hostname verifier.
        builder.sslSocketFactory(createSslSocketFactory(sslPinner), sslPinner)
        builder.hostnameVerifier(sslPinner)
        return builder
}

fun createClient(
        sslPinner: SslPinner,
        cookieJar: CookieJar,
        interceptors: List<Interceptor>
): OkHttpClient {
        return configureClient(OkHttpClient.Builder(), sslPinner, interceptors)
                .cookieJar(cookieJar)
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
}

fun createCachedClient(
        sslPinner: SslPinner,
        context: Context,
        interceptors: List<Interceptor>
): OkHttpClient {
        return configureClient(OkHttpClient.Builder(), sslPinner, interceptors)
                .cache(Cache(context.cacheDir, 10 * 1024 * 1024))
                .build()
}

fun createJsonMapper(): ObjectMapper {
        return jacksonObjectMapper().apply {
                configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                // Getters, setters and creators are hidden while every field is visible, so
                // Jackson maps fields only, private ones included.
                setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                setSerializationInclusion(JsonInclude.Include.NON_NULL)
        }
}

/**
 * newBuilder keeps the original's interceptors, pinning, cookie jar and connection pool. Only
 * redirect following changes.
 */
fun withRedirects(okHttpClient: OkHttpClient): OkHttpClient = okHttpClient.newBuilder().followRedirects(true).build()

fun userAgentInterceptor(appLabel: String, appVersion: String): Interceptor =
        Interceptor { addUserAgent(appLabel, appVersion, it) }

private fun addUserAgent(
        appLabel: String,
        appVersion: String,
        chain: Interceptor.Chain
): Response {
        val agent = System.getProperty("http.agent")

        return chain.request()
                .newBuilder()
                .apply {
                        // With appLabel "App", appVersion "2.1" and agent "Dalvik/2.1.0", the
                        // header becomes "App/2.1 Dalvik/2.1.0". When http.agent is null, the
                        // header is left untouched.
                        if (agent != null) {
                                removeHeader("User-Agent")
                                header("User-Agent", "$appLabel/$appVersion $agent")
                        }
                        // RequestCustomizer runs after the User-Agent step, so it can still change
                        // that header.
                        RequestCustomizer.customize(this)
                }
                .build()
                .let(chain::proceed)
}
