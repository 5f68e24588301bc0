/*
 * Single method taking an Activity and the user parameters to show.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

interface UserParametersLauncher {
    fun showUserParameters(activity: Activity, userParameters: List<UserParameters>)
}
