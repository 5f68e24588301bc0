/*
 * Creates an AirshipScreenTracker whose airshipScreenProvider is resolved by type from p1, the
 * Koin scope; p2, the parameters holder, is unused.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AirshipScreenTracker
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object WrapperProvider: Lambda<AirshipScreenTracker>(2), Function2<Scope, ParametersHolder, AirshipScreenTracker> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AirshipScreenTracker = AirshipScreenTracker(
        airshipScreenProvider = p1.get()
    )
}
