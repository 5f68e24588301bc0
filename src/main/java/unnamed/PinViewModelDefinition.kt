/*
 * Builds a PinPresenter from four runtime parameters and several scoped dependencies, and picks
 * the PIN handler it receives by the authentication flow type. The parameters must arrive in a
 * fixed order: flow type, screen mode, process context type, then a Boolean.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.securpass.ui.pin.PinPresenter
import fr.lantabex.pulsar.securpass.ui.pin.PinPresenterContract
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class PinViewModelDefinition : Function2<Scope, ParametersHolder, PinPresenterContract> {

    companion object {
        val INSTANCE = PinViewModelDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): PinPresenterContract {
        // Koin reads parameters by position and type, so a caller that leaves one out or swaps two
        // makes resolution fail.
        val flowType: AuthenticationFlowType = params.elementAt(0, AuthenticationFlowType::class)
        val screenMode: PinScreenMode = params.elementAt(1, PinScreenMode::class)
        val type: ProcessContextType = params.elementAt(2, ProcessContextType::class)
        val flag: Boolean = params.elementAt(3, Boolean::class)
        return PinPresenter(
            scope.get(SchedulerProvider::class, null, null),
            flowType,
            screenMode,
            type,
            // The PIN handler depends on the authentication flow
            when (flowType) {
                // The when has no else and covers every AuthenticationFlowType, so a new flow
                // value will not compile until it gets a handler here. VALIDATION and
                // LOGIN_VALIDATION share the validation view model.
                AuthenticationFlowType.ENROLMENT -> scope.get(SecurPassEnrolmentPresenter::class, null, null)
                AuthenticationFlowType.CHANGE_PIN -> scope.get(ChangePinViewModel::class, null, null)
                AuthenticationFlowType.VALIDATION,
                AuthenticationFlowType.LOGIN_VALIDATION -> scope.get(SecurPassValidationViewModel::class, null, null)
                AuthenticationFlowType.ACTIVATE_BIOMETRIC -> scope.get(BiometricActivationPresenter::class, null, null)
            },
            scope.get(SecurPassNotifier::class, null, null),
            scope.get(AnalyticsTagger::class, null, null),
            scope.get(SecurPassTransactionTranslator::class, null, null),
            flag,
            scope.get(SecurPassEnrolmentPresenter::class, null, null),
        )
    }
}
