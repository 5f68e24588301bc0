package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ArityFunction
import unnamed.BinaryFunction
import unnamed.SessionUuidHolder
import org.koin.core.parameter.ParametersHolder

internal object SimpleComponentProvider: ArityFunction<SessionUuidHolder>(2), BinaryFunction<Scope, ParametersHolder, SessionUuidHolder> {

    /**
     * A new SessionUuidHolder per call; scope and parameters are not consulted.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SessionUuidHolder = SessionUuidHolder()
}
