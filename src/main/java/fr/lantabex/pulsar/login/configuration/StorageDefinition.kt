/*
 * Constructs a ModeDebugScheduler from the Android context. androidContext() throws if Koin was
 * started without an Android context registered.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ModeDebugScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal val storageDefinition: (Scope, ParametersHolder) -> ModeDebugScheduler =
    { scope, _ ->
        ModeDebugScheduler(
            // Android context resolved from the scope
            context = scope.androidContext()
        )
    }
