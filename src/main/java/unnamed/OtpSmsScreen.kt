package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.sms.OtpSmsFragment

/**
 * Onboarding screen where the SMS code of the enrolment is entered; an agency invitation changes
 * what the screen offers.
 */
class OtpSmsScreen(
    private val isAgencyRequired: Boolean,
    private val isCancelable: Boolean
) : FragmentProvider() {

    override fun createFragment(): Fragment =
        OtpSmsFragment.newInstance(isInvitedFromAgency = isAgencyRequired, cancelable = isCancelable)
}
