/*
 * Koin definition that builds a BiometryPresenter, returned as ListView4, from four dependencies
 * resolved from the scope plus a Boolean flag the caller must pass as a resolution parameter.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.onboarding.biometry.BiometryPresenter
import org.koin.core.scope.Scope
import unnamed.ListView4
import org.koin.core.parameter.ParametersHolder

internal object BiometryDefinition : (Scope, ParametersHolder) -> ListView4 {

    override fun invoke(scope: Scope, params: ParametersHolder): ListView4 {
        // first parameter given when the definition is resolved
        val isEasyBalance: Boolean = params.elementAt(0, Boolean::class)
        // The flag is passed last, after four arguments that are each resolved by the type of
        // their constructor parameter.
        return BiometryPresenter(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                isEasyBalance
        )
    }

}
