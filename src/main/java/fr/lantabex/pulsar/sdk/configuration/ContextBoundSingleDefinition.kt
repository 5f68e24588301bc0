package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.LocalizedNameComparator
import unnamed.qf6

/**
 * Each invocation builds a comparator from the scope's Context; parameters are ignored.
 */
internal val ContextBoundSingleDefinition: Function2<Scope, qf6, LocalizedNameComparator> =
    { scope: Scope, _: qf6 ->
        LocalizedNameComparator(context = scope.get<Context>())
    }
