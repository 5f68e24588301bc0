/*
 * Sends the user to an app's store listing and asks Play services whether an update is available.
 * startBiometry tries the store app URL first and falls back to the web URL. checkAvailability
 * answers only through its two callbacks, asynchronously.
 */
package fr.lantabex.pulsar.gms.store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import unnamed.BiometryHelper
import unnamed.R

internal class PlayStoreLauncher : BiometryHelper {

  /**
   * Redirects client to the play store
   */
  override fun startBiometry(activity: Activity, appPackage: String) {
    // The app URL needs an installed activity that can handle it. When none resolves,
    // ActivityNotFoundException switches to the web URL. An exception from that second launch
    // reaches the caller.
    try {
      activity.startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse(
            activity.getString(R.string.play_store_app_url,
              appPackage
            )
          )
        )
      )
    } catch (e: ActivityNotFoundException) {
      activity.startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse(
            activity.getString(
              R.string.play_store_web_url,
              appPackage
            )
          )
        )
      )
    }
  }

  /**
   * Checks if an update is available through google play services
   * @param success : return true if an update is available
   * @param failure : return an error
   */
  override fun checkAvailability(
    context: Context,
    success: (Boolean) -> Unit,
    failure: (Throwable) -> kotlin.Unit
  ) {
    val appUpdateManager = AppUpdateManagerFactory.create(context)
    // The success listener passes true only for UPDATE_AVAILABLE. Any other availability state,
    // such as an update already in progress or an unknown state, gives false.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      success(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
    }
    // Failures of the update-info task reach the caller's failure callback unchanged.
    appUpdateManager.appUpdateInfo.addOnFailureListener(failure)

  }
}
