package fr.lantabex.pulsar.appcommon.configuration

import android.app.Application
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.AppDynamicsPerformanceTracker
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.PerformanceTracker
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import unnamed.AppConfiguration
import unnamed.AppDynamicsAgent
import unnamed.AppLogger
import unnamed.Base64Codec
import unnamed.Base64Converter
import unnamed.Cache2
import unnamed.CrashlyticsTree
import unnamed.DeviceIdProvider
import unnamed.HashComputer
import unnamed.Labelled
import unnamed.PerformanceMonitor
import unnamed.RandomUtils

val appModule: Module = module(moduleDeclaration = ModuleDeclarations)

/**
 * Builds the shared instances eagerly, outside Koin, so the tracker is fully set up before the
 * module is returned and every resolution yields these same objects.
 */
fun createAppModule(
    app: Application,
    pulsarConf: AppConfiguration,
    block: (performanceTracker: PerformanceTracker) -> Unit
): Module {
    val androidUserPreferencesWrapper =
        Cache2(
            context = app.applicationContext
        )

    val terminalIdProvider =
        DeviceIdProvider(
            context = app.applicationContext
        )

    val randomManager =
        RandomUtils()

    val base64 = Base64Codec

    val hashComputer =
        HashComputer(
            base64Codec = base64
        )

    val pulsarPerformanceManager =
        PerformanceTracker(
            appConfig = pulsarConf,
            cache = androidUserPreferencesWrapper,
            deviceProvider = terminalIdProvider,
            randomManager = randomManager,
            shaComputer = hashComputer
        ).also { tracker ->
            // Registers the built-in providers, then hands the tracker to the caller's block
            val crashlyticsTree = CrashlyticsTree()

            val appDynamicsAgent =
                AppDynamicsAgent(
                    context = app.applicationContext
                )

            // Providers are added before block runs, so the caller's block sees a tracker that
            // already has both built-in providers.
            tracker.addProviders(
                crashlyticsTree,
                AppDynamicsPerformanceTracker(
                    pulsarConf,
                    androidUserPreferencesWrapper,
                    appDynamicsAgent
                )
            )

            // Called once, synchronously, before the module exists; block cannot resolve anything
            // from this module.
            block(tracker)
        }

    return module {
        // A factory, but the lambda returns the same Base64Codec reference each time; also
        // resolvable as Base64Converter.
        factory { base64 } bind Base64Converter::class

        single { hashComputer }

        single { androidUserPreferencesWrapper }

        single { terminalIdProvider } bind Labelled::class

        // One tracker instance answers requests for PerformanceTracker, PerformanceMonitor and
        // AppLogger.
        single { pulsarPerformanceManager } binds arrayOf(PerformanceMonitor::class, AppLogger::class)

        single { randomManager }
    }
}
