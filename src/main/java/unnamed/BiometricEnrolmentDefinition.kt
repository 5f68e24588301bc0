package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.ui.biometric.enrolment.BiometricEnrolmentPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class BiometricEnrolmentDefinition : Function2<Scope, ParametersHolder, BiometricEnrolmentPresenterContract> {

    companion object {
        val INSTANCE = BiometricEnrolmentDefinition()
    }

    /**
     * Exposed as BiometricEnrolmentPresenterContract; combines the biometric manager with SecurPassEnrolmentPresenter,
     * all four dependencies resolved from the scope with no runtime parameters.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): BiometricEnrolmentPresenterContract = BiometricEnrolmentPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null),
        scope.get(SecurPassEnrolmentPresenter::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
    )
}
