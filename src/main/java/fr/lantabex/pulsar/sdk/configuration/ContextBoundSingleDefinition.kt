/*
 * Tells Koin how to build a LocalizedNameComparator from the Context registered in the scope,
 * written as a lambda value rather than an object.
 */
package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.LocalizedNameComparator
import org.koin.core.parameter.ParametersHolder

internal val ContextBoundSingleDefinition: Function2<Scope, ParametersHolder, LocalizedNameComparator> =
    { scope: Scope, _: ParametersHolder ->
        LocalizedNameComparator(context = scope.get<Context>())
    }
