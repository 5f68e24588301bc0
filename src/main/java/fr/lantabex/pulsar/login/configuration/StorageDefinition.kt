package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ModeDebugScheduler
import unnamed.qf6
import unnamed.zj5

/**
 * Each call builds a new ModeDebugScheduler, and definition parameters are unused.
 */
internal val storageDefinition: (Scope, qf6) -> ModeDebugScheduler =
    { scope, _ ->
        ModeDebugScheduler(
            // Android context resolved from the scope
            context = zj5.b(scope)
        )
    }
