package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AirshipScreenTracker
import unnamed.ArityFunction
import unnamed.BinaryFunction
import org.koin.core.parameter.ParametersHolder

internal object WrapperProvider: ArityFunction<AirshipScreenTracker>(2), BinaryFunction<Scope, ParametersHolder, AirshipScreenTracker> {

    /**
     * The tracker's analytics dependency is resolved by type from the scope on each call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AirshipScreenTracker = AirshipScreenTracker(
        analytics = p1.get()
    )
}
