/*
 * Turns a loaded AccountList into the SecurPass enrolment intent for an activity and process
 * context, choosing the enrolment origin on the way.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import io.reactivex.rxjava3.functions.Function

internal class SecurPassIntentMapper(
    private val enrolmentOriginType: EnrolmentOriginType?,
    private val activity: Activity,
    private val processContextType: ProcessContextType
) : Function<AccountList, Intent> {
    override fun apply(t: AccountList): Intent {

        // A caller-given origin always wins; otherwise a reinstall that lost SecurPass is checked
        // before a transferable SecurPass, so when both hold the origin is REINSTALLATION.
        val origin = enrolmentOriginType
            ?: when {
                t.reinstallInfo.hasUserReinstallAndLooseSecurpass() -> EnrolmentOriginType.REINSTALLATION
                t.hasTransferableSecurPass() -> EnrolmentOriginType.TRANSFER
                else -> EnrolmentOriginType.DEFAULT
            }

        return createEnrolmentIntent(activity, origin, processContextType)
    }
}
