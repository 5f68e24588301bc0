/*
 * Configures the SDK's Koin application. It binds the Android context, loads the SDK module and a
 * core module built from the captured network and cookie settings, and turns on Android logging
 * only in debug builds. Because it is a function of KoinApplication, it is passed straight to
 * startKoin.
 */
package fr.lantabex.pulsar.sdk

import android.app.Application
import fr.lantabex.pulsar.sdk.configuration.createPulsarSdkModule
import fr.lantabex.pulsar.sdk.configuration.createPulsarModule
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import unnamed.AppConfiguration
import unnamed.SslErrorPolicy
import unnamed.SslPinner
import unnamed.WebViewBridge

internal class KoinStartup(
    private val application: Application,
    private val conf: AppConfiguration,
    private val sslPinner: SslPinner,
    private val cookieManager: WebViewBridge,
    private val sslErrorsHandler: SslErrorPolicy,
    private val interceptors: Array<out Interceptor>,
    private val isDebug: Boolean
) : (KoinApplication) -> Unit {

    override fun invoke(startKoin: KoinApplication) {
        configure(startKoin)
    }

    fun configure(startKoin: KoinApplication) {
        startKoin.androidContext(application)

        // The captured interceptors array is spread back into the vararg parameter of
        // createPulsarModule.
        startKoin.modules(
            createPulsarSdkModule(),
            createPulsarModule(conf, sslPinner, cookieManager, sslErrorsHandler, *interceptors)
        )

        if (isDebug) {
            startKoin.logger(AndroidLogger())
        }
    }
}
