/*
 * Builds the app's core Koin module from objects created eagerly, before Koin starts. The
 * preferences store, device id provider, random helper and hash computer are created once and
 * passed into the PerformanceTracker. The same instances are then exposed through the module, so
 * code that resolves them through Koin sees the objects the tracker already holds. The caller's
 * block runs on the finished tracker before the module is even returned.
 */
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
import unnamed.UserPreferencesStore
import unnamed.CipherHelper
import unnamed.CrashlyticsTree
import unnamed.DeviceIdProvider
import unnamed.DigitalParameterListener
import unnamed.HashComputer
import unnamed.Labelled
import unnamed.RandomUtils

/**
 * Built once, when this file's top-level values are first initialised; ModuleDeclarations adds all
 * of its definitions to it.
 */
val appModule: Module = module(moduleDeclaration = ModuleDeclarations)

/**
 * The block is called synchronously during this function, after both providers are added. It
 * therefore sees a fully wired tracker before any Koin definition exists.
 */
internal fun createAppModule(
    app: Application,
    pulsarConf: AppConfiguration,
    block: (performanceTracker: PerformanceTracker) -> Unit
): Module {
    val androidUserPreferencesWrapper =
        UserPreferencesStore(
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
            config = pulsarConf,
            androidUserPreferencesWrapper = androidUserPreferencesWrapper,
            terminalIdProvider = terminalIdProvider,
            randomManager = randomManager,
            hashComputer = hashComputer
        ).also { tracker ->
            // Registers the built-in providers, then hands the tracker to the caller's block
            val crashlyticsTree = CrashlyticsTree()

            val appDynamicsAgent =
                AppDynamicsAgent(
                    context = app.applicationContext
                )

            // Both providers share the preferences wrapper and configuration already given to the
            // tracker itself.
            tracker.addProviders(
                crashlyticsTree,
                AppDynamicsPerformanceTracker(
                    pulsarConf,
                    androidUserPreferencesWrapper,
                    appDynamicsAgent
                )
            )

            block(tracker)
        }

    // Every lambda returns an instance built above, so singles and the factory all hand out the
    // same objects no matter how often they are resolved.
    return module {
        // A factory, but the lambda returns the same Base64Codec reference each time; also
        // resolvable as CipherHelper.
        factory { base64 } bind CipherHelper::class

        single { hashComputer }

        single { androidUserPreferencesWrapper }

        single { terminalIdProvider } bind Labelled::class

        // One tracker instance answers requests for PerformanceTracker, DigitalParameterListener and
        // AppLogger.
        single { pulsarPerformanceManager } binds arrayOf(DigitalParameterListener::class, AppLogger::class)

        single { randomManager }
    }
}
