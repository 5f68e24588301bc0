/*
 * Koin definition that builds a SecurPassValidationPresenter from six scope lookups and exposes it
 * as ValidationPresenterContract.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ValidationPresenterFactory : Lambda<ValidationPresenterContract>(2),
    Function2<Scope, ParametersHolder, ValidationPresenterContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidationPresenterContract {
        // The SecurPassValidationViewModel is pulled from the scope rather than created here, so
        // its lifetime follows its own Koin registration.
        return SecurPassValidationPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassValidationViewModel::class, null, null), scope.get(SecurPassNotifier::class, null, null), scope.get(SecurPassTransactionTranslator::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(AppConfiguration::class, null, null))
    }
}
