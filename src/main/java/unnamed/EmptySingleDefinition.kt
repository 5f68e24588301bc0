/*
 * Creates a new SecurPassTransactionTranslator with no dependencies; neither the scope nor the
 * params are read, so each invocation returns a fresh instance.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class EmptySingleDefinition : Function2<Scope, ParametersHolder, SecurPassTransactionTranslator> {

    companion object {
        val INSTANCE = EmptySingleDefinition()
    }

    override operator fun invoke(scope: Scope, params: ParametersHolder): SecurPassTransactionTranslator =
        SecurPassTransactionTranslator()
}
