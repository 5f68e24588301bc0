package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ObjectCallback
import unnamed.ObjectCallbackImpl
import unnamed.qf6

internal object ObjectCallbackDefinition : (Scope, qf6) -> ObjectCallback {
    /**
     * Each invocation builds a new ObjectCallbackImpl, and params is ignored.
     */
    override fun invoke(scope: Scope, params: qf6): ObjectCallback = ObjectCallbackImpl(scope.get(), scope.get())
}
