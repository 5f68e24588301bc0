/*
 * Declares the navigation contract keyed by NavigationKey: build an Intent, open a screen, or open
 * one for a result through either a request code or an ActivityResultLauncher. Every method except
 * navigateForResult defaults its parameters to a new NavigationParameters().
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface Navigator {
    fun navigateForResult(
        activity: Activity,
        key: NavigationKey,
        requestCode: Int,
        navigationParameters: NavigationParameters
    )

    fun prepareIntent(
        context: Context,
        key: NavigationKey,
        navigationParameters: NavigationParameters = NavigationParameters()
    ): Intent

    fun navigateTo(
        activity: Activity,
        key: NavigationKey,
        navigationParameters: NavigationParameters = NavigationParameters()
    )

    fun navigateToForResult(
        activity: Activity,
        key: NavigationKey,
        resultLauncher: ActivityResultLauncher<Intent>,
        navigationParameters: NavigationParameters = NavigationParameters()
    )
}
