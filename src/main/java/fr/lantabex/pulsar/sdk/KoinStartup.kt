package fr.lantabex.pulsar.sdk

import android.app.Application
import fr.lantabex.pulsar.sdk.configuration.createEmptyModule
import fr.lantabex.pulsar.sdk.configuration.createPulsarModule
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import unnamed.AppConfiguration
import unnamed.ModuleLoader
import unnamed.SslErrorPolicy
import unnamed.SslPinner
import unnamed.WebViewBridge
import org.koin.android.logger.AndroidLogger

internal class KoinStartup(
    private val application: Application,
    private val conf: AppConfiguration,
    private val sslPinner: SslPinner,
    private val cookieManager: WebViewBridge,
    private val sslErrorsHandler: SslErrorPolicy,
    private val interceptors: Array<out Interceptor>,
    private val isDebug: Boolean
) : (ModuleLoader) -> Unit {

    override fun invoke(startKoin: ModuleLoader) {
        configure(startKoin)
    }

    fun configure(startKoin: ModuleLoader) {
        startKoin.androidContext(application)

        startKoin.loadAll(
            createEmptyModule(),
            createPulsarModule(conf, sslPinner, cookieManager, sslErrorsHandler, *interceptors)
        )

        if (isDebug) {
            startKoin.withLogger(AndroidLogger())
        }
    }
}
