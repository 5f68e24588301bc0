/*
 * Builds a ChangePinViewModel from a PinValidator and a SecurPassCredentialController, both
 * resolved from the scope with no runtime parameters.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ChangePinViewModel is what PinViewModelDefinition asks the scope for in the CHANGE_PIN flow.
 */
internal class PinServiceSingleDefinition : Function2<Scope, ParametersHolder, ChangePinViewModel> {

    companion object {
        val INSTANCE = PinServiceSingleDefinition()
    }

    /**
     * This asks for SecurPassCredentialController, a separate type from the
     * SecurPassEnrolmentPresenter used elsewhere.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): ChangePinViewModel = ChangePinViewModel(
        scope.get(PinValidator::class, null, null),
        scope.get(SecurPassCredentialController::class, null, null),
    )
}
