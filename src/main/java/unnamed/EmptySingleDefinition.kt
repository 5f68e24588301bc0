package unnamed

import org.koin.core.scope.Scope

internal class EmptySingleDefinition : Function2<Scope, qf6, SecurPassTransactionTranslator> {

    companion object {
        val INSTANCE = EmptySingleDefinition()
    }

    /**
     * Has no dependencies; each invoke returns a new, argument-free translator.
     */
    override operator fun invoke(scope: Scope, params: qf6): SecurPassTransactionTranslator =
        SecurPassTransactionTranslator()
}
