/*
 * Creates a TealiumHolder whose app, pulsarConf and randomManager come from the Koin scope by
 * their parameter types; parameters passed at resolution are unused.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.TealiumHolder
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ApplicationManagerProvider: Lambda<TealiumHolder>(2), Function2<Scope, ParametersHolder, TealiumHolder> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TealiumHolder = TealiumHolder(
        app = scope.get(),
        pulsarConf = scope.get(),
        randomManager = scope.get()
    )
}
