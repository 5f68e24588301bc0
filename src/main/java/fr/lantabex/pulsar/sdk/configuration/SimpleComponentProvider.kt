/*
 * Returns a new SessionUuidHolder from its no-argument constructor on each invocation; nothing is
 * read from the scope or the parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.SessionUuidHolder
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object SimpleComponentProvider: Lambda<SessionUuidHolder>(2), Function2<Scope, ParametersHolder, SessionUuidHolder> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SessionUuidHolder = SessionUuidHolder()
}
