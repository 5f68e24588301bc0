/*
 * Koin definition that serves the ObjectCallback interface with an ObjectCallbackImpl built from
 * two dependencies resolved from the scope, ignoring parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ObjectCallback
import unnamed.ObjectCallbackImpl
import org.koin.core.parameter.ParametersHolder

internal object ObjectCallbackDefinition : (Scope, ParametersHolder) -> ObjectCallback {
    override fun invoke(scope: Scope, params: ParametersHolder): ObjectCallback = ObjectCallbackImpl(scope.get(), scope.get())
}
