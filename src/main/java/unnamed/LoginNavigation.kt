/*
 * Opens the login home screen through the app configuration's navigation. The intent flags combine
 * NEW_TASK with CLEAR_TASK, which clears the existing task so home starts fresh. The BaseActivity
 * variant passes the activity's own configuration and an empty bundle.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity

object LoginNavigation {
    @JvmStatic
    fun openLoginHome(
        activity: Activity,
        configuration: AppConfiguration,
        extras: Bundle = Bundle()
    ) {
        configuration.navigate(
            activity,
            NavigationKey.LOGIN_HOME,
            NavigationParameters(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                bundle = extras
            )
        )
    }

    @JvmStatic
    fun openLoginHomeFromActivity(activity: BaseActivity) {
        openLoginHome(activity, activity.configuration)
    }
}
