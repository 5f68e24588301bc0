package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.pin.PinFragment

/**
 * Onboarding screen where the SecurPass PIN is created or confirmed during the enrolment.
 */
class PinScreen(
    private val type: PinScreenMode,
    private val isCancelable: Boolean,
    private val shouldDisplayDifferentPinError: Boolean = false
) : FragmentProvider() {

    override fun createFragment(): Fragment = PinFragment.create(
        SecurPassNavigationContext(
            pinType = type,
            pinProcessType = AuthenticationFlowType.ENROLMENT,
            isFromOnBoarding = true,
            isCancelable = isCancelable
        ),
        displayDifferentPinError = shouldDisplayDifferentPinError
    )
}
