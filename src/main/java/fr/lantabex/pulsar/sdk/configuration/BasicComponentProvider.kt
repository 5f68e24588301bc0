/*
 * Supplies a new AppBuildInfo from its no-argument constructor each time it is invoked, reading
 * neither the scope nor the parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppBuildInfo
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object BasicComponentProvider: Lambda<AppBuildInfo>(2), Function2<Scope, ParametersHolder, AppBuildInfo> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AppBuildInfo = AppBuildInfo()
}
