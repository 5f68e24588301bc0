/*
 * Builds a PendingTransactionManager from five scoped dependencies, including the transaction
 * repository, the JSON converter and the validation view model; no runtime parameters are read.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class QuintSingleDefinition : Function2<Scope, ParametersHolder, PendingTransactionManager> {

    companion object {
        val INSTANCE = QuintSingleDefinition()
    }

    /**
     * ForgotPasswordDefinition asks the scope for this manager, so its dependency chain also
     * includes the validation view model's own dependencies.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PendingTransactionManager = PendingTransactionManager(
        scope.get(SecurPassTransactionRepository::class, null, null),
        scope.get(JsonConverter::class, null, null),
        scope.get(SecurPassValidationViewModel::class, null, null),
        scope.get(KeyringService::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
