package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Completable

/**
 * Starts the profile update flow from an Activity and can dismiss it.
 */
interface ProfileFlowLauncher {

    val flow: Completable

    /**
     * Launch the Profile flow dedicated to Profile Update with the given parameters.
     */
    fun launch(activity: Activity, userParameters: UserParameters, fromMajcoMobileOperationModification: Boolean)

    fun dismiss()
}
