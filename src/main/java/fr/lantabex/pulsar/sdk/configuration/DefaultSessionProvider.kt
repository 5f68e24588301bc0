/*
 * Returns a new DeviceSecurityChecker from its no-argument constructor on every call; it needs
 * nothing from the Koin scope or the resolution parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DeviceSecurityChecker
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object DefaultSessionProvider : Lambda<DeviceSecurityChecker>(2), Function2<Scope, ParametersHolder, DeviceSecurityChecker> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DeviceSecurityChecker = DeviceSecurityChecker()
}
