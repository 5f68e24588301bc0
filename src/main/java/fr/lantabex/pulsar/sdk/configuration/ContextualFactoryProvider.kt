/*
 * Assembles a FeatureDisplayStore from four unqualified scope lookups, each typed by the matching
 * constructor parameter; a missing definition for any of them makes Koin resolution fail.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.FeatureDisplayStore
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ContextualFactoryProvider: Lambda<FeatureDisplayStore>(2), Function2<Scope, ParametersHolder, FeatureDisplayStore> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureDisplayStore = FeatureDisplayStore(
        context = scope.get(),
        configuration = scope.get(),
        objectMapper = scope.get(),
        hashComputer = scope.get(),
    )
}
