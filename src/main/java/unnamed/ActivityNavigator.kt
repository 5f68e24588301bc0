/*
 * Turns a NavigationKey into an Activity start, using the key-to-class map given at construction.
 * Each entry point builds the Intent with prepareIntent, which resolves the class and copies the
 * NavigationParameters into extras and flags. It then starts the Intent directly, behind an
 * accounts synthesis screen, or through an ActivityResultLauncher. A failed lookup or launch is
 * logged and shown as a toast, and the exception does not reach the caller.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import timber.log.Timber
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.TaskStackBuilder

class ActivityNavigator(
    navConf: Map<NavigationKey, Class<out Activity>>
) : Navigator {

    private val destinations = navConf

    /**
     * Throws IllegalStateException for an unmapped key; each navigate method catches it, so the
     * caller only sees the logged error and the toast.
     */
    private fun resolveActivity(key: NavigationKey): Class<out Activity> {
        val clazz: Class<out Activity>? = destinations[key]
        return clazz ?: throw IllegalStateException("Unknown destination $key")
    }

    override fun prepareIntent(
        context: Context,
        key: NavigationKey,
        navigationParameters: NavigationParameters
    ): Intent {
        val activityClazz: Class<out Activity> = resolveActivity(key)
        val intent = Intent(context, activityClazz)

        // With bundleExtraName the bundle is nested as one extra under that name; without it the
        // bundle's entries become top-level extras. A null bundle adds nothing.
        navigationParameters.bundle?.let { bundle ->
            navigationParameters.bundleExtraName?.let {
                intent.putExtra(it, bundle)
            } ?: run {
                intent.putExtras(bundle)
            }
        }
        // These two fixed extras are written after the bundle, so they replace any same-named
        // entries that a merged bundle carries.
        intent.putExtra("EXTRA_MODAL_ACTIVITY", navigationParameters.isModal)
        intent.putExtra("EXTRA_NAVIGATION_KEY", key)
        // Assigns rather than ORs, so the intent carries exactly the flags from the parameters.
        intent.flags = navigationParameters.flags
        return intent
    }

    override fun navigateTo(
        activity: Activity, key: NavigationKey,
        navigationParameters: NavigationParameters
    ) {
        try {
            val intent = prepareIntent(activity, key, navigationParameters)
            // The synthesis activity is added first and the destination last, so Back from the
            // destination lands on the synthesis screen. If ACCOUNTS_SYNTHESIS is unmapped, the
            // throw goes to the catch below.
            if (navigationParameters.isAddStack) {
                // destination opened on top of the accounts synthesis screen
                TaskStackBuilder.create(activity).addNextIntent(
                    Intent(activity, resolveActivity(NavigationKey.ACCOUNTS_SYNTHESIS))
                ).addNextIntent(intent).startActivities()
            } else {
                activity.startActivity(intent)
            }

            // Called right after the start so the modal animations apply to this transition.
            if (navigationParameters.isModal) {
                activity.overridePendingTransition(AnimResIds.modalEnter, AnimResIds.modalExit)
            }
        } catch (e: Exception) {
            // Catches any Exception, including an unmapped key or a missing activity.
            Timber.e(e, "Activity not found for intent.")
            activity.showToastResource(TextKeys.navigationErrorMessage)
        }
    }

    override fun navigateForResult(
        activity: Activity, key: NavigationKey, requestCode: Int,
        navigationParameters: NavigationParameters
    ) {
        try {
            val intent = prepareIntent(activity, key, navigationParameters)
            if (navigationParameters.isAddStack) {
                // destination opened on top of the accounts synthesis screen
                TaskStackBuilder.create(activity).addNextIntent(
                    Intent(activity, resolveActivity(NavigationKey.ACCOUNTS_SYNTHESIS))
                ).addNextIntent(intent).startActivities()
            } else {
                activity.startActivityForResult(intent, requestCode)
            }

            if (navigationParameters.isModal) {
                activity.overridePendingTransition(AnimResIds.modalEnter, AnimResIds.modalExit)
            }
        } catch (e: Exception) {
            Timber.e(e, "Activity not found for intent.")
            activity.showToastResource(TextKeys.navigationErrorMessage)
        }
    }

    override fun navigateToForResult(
        activity: Activity,
        key: NavigationKey,
        launcher: ActivityResultLauncher<Intent>,
        navigationParameters: NavigationParameters,
    ) {
        try {
            val intent = prepareIntent(activity, key, navigationParameters)
            // Modal launches pass animation options to the launcher, because the launcher performs
            // the start itself.
            if (navigationParameters.isModal) {
                launcher.launch(
                    intent,
                    activity.getCustomAnimationOptions()
                )
            } else {
                launcher.launch(intent)
            }
        } catch (e: Exception) {
            Timber.e(e, "Activity not found for intent.")
            activity.showToastResource(TextKeys.navigationErrorMessage)
        }
    }

    companion object
}
