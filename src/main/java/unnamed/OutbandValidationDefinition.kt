package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.OutbandValidationPresenter
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Bound to ConfirmOperationOutbandPresenterContract and returns the outband validation presenter. All seven dependencies must
 * be registered, or Koin throws when this runs.
 */
object OutbandValidationDefinition : Function2<Scope, ParametersHolder, ConfirmOperationOutbandPresenterContract> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = OutbandValidationPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(PendingTransactionManager::class, null, null),
        scope.get(SecurPassNotifier::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
        scope.get(PendingTransactionQueue::class, null, null),
        scope.get(SecurPassValidationViewModel::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null)
    )
}
