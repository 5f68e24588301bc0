package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * Starts the profile update flow from an Activity and can dismiss it.
 */
interface ProfileFlowLauncher {

    val flow: lm1

    /**
     * Launch the Profile flow dedicated to Profile Update with the given parameters.
     */
    fun launch(activity: Activity, userParameters: UserParameters, fromMajcoMobileOperationModification: Boolean)

    fun dismiss()
}
