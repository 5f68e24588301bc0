/*
 * Callback that receives a SecurPass enrolment status together with a BaseActivity.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.sdk.ui.BaseActivity

interface SecurPassEnrolmentListener {

    fun onEnrolmentStatus(activity: BaseActivity, status: SecurPassEnrolmentStatus)

}
