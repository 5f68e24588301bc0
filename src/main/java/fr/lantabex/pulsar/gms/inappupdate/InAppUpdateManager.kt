/*
 * Checks the Play store for an update of the app when attached to an activity and, depending on a
 * remote-config string, starts a flexible or immediate update flow, continues one already running,
 * or does nothing. attach must run first: it stores the lateinit activity and creates the
 * AppUpdateManager that every other method uses. Once the update info arrives, the instance
 * registers itself for install-state callbacks. onStateUpdate then offers a restart when a
 * download finishes and unregisters after installation. onActivityResult records a refused
 * flexible update, and onDestroy unregisters and drops the manager, after which the null-safe
 * manager calls do nothing.
 */
package fr.lantabex.pulsar.gms.inappupdate

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import fr.lantabex.pulsar.gms.R
import timber.log.Timber
import unnamed.ActivityLifecycleListener
import unnamed.AppConfiguration
import unnamed.RemoteConfigKey
import unnamed.findGeneralSettings
import unnamed.formatParam
import unnamed.showToast

/**
 * Implements both the host's lifecycle callbacks and the install-state listener, so one instance
 * gets activity results and Play install progress.
 */
class InAppUpdateManager(private val configuration: AppConfiguration) : ActivityLifecycleListener, InstallStateUpdatedListener {

    companion object {
        /**
         * Request codes given to startUpdateFlowForResult; onActivityResult reacts only to the
         * flexible one.
         */
        const val UPDATE_CODE_FLEXIBLE = 880
        const val UPDATE_CODE_IMMEDIATE = 881
    }

    /**
     * Nullable so onDestroy can drop it; each use goes through ?., so calls before attach or after
     * onDestroy are skipped.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private lateinit var activity: Activity
    private var updateAvailability: Int = 0
    /**
     * Starts true; after the user refuses a flexible update it stays false for this instance, so
     * later checks no longer start the flexible flow.
     */
    private var flexibleUpdateEnabled: Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPDATE_CODE_FLEXIBLE) {
            // Any result other than RESULT_OK, including a cancel, counts as a refusal.
            if (resultCode != Activity.RESULT_OK) {
                activity.showToast(activity.getString(R.string.flexible_update_refused))
                flexibleUpdateEnabled = false
            } else {
                activity.showToast(activity.getString(R.string.flexible_update_accepted))
            }
        }
    }

    override fun attach(activity: Activity) {
        this.activity = activity
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        // Read once per attach; the string selects the behaviour in both handlers below: "1" for
        // flexible, "2" for immediate, anything else for none.
        val updateVersionState = configuration.findGeneralSettings().formatParam(RemoteConfigKey.UPDATE_VERSION_STATE)
        Timber.d("Checking for updates")
        // The check is asynchronous, so the listeners run later and rely on activity still being
        // the one stored here.
        appUpdateManager?.let { manager ->
            manager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    updateAvailability = appUpdateInfo.updateAvailability()
                    // Whatever the availability, the install-state listener is registered after
                    // this branch.
                    when (updateAvailability) {
                        UpdateAvailability.UPDATE_AVAILABLE -> handleUpdateAvailable(appUpdateInfo, updateVersionState)
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                            // If an update is already running, continue it.
                            resumeDeveloperTriggeredUpdate(appUpdateInfo, updateVersionState)
                        }
                        else -> Timber.d("check for update : No Update available")
                    }
                    // Add a listener to check state updates.
                    manager.registerListener(this)
                }.addOnFailureListener {
                    logUpdateCheckFailure(it)
                }
        }
    }

    private fun handleUpdateAvailable(appUpdateInfo: AppUpdateInfo, updateVersionState: String) {
        Timber.d("check for update : Update available")
        // For example "1" with flexibleUpdateEnabled true starts a FLEXIBLE flow under code 880,
        // while the same input after a refusal does nothing.
        if (updateVersionState == "1") {
            if (flexibleUpdateEnabled) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE, UPDATE_CODE_FLEXIBLE)
            }
        } else if (updateVersionState == "2") {
            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE, UPDATE_CODE_IMMEDIATE)
            activity.finish()
        } else {
            Timber.d("check for update : No update enabled from BapiParam")
        }
    }

    private fun resumeDeveloperTriggeredUpdate(appUpdateInfo: AppUpdateInfo, updateVersionState: String) {
        Timber.d("check for update : Developer triggered update in progress")
        if (updateVersionState == "1") {
            // In flexible mode only a finished download matters here; a download still running is
            // left to onStateUpdate.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                Timber.d(("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS & InstallStatus.DOWNLOADED"))
                showRestartSnackbar()
            }
        } else if (updateVersionState == "2") {
            // In immediate mode the running update's immediate flow is launched again.
            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE, UPDATE_CODE_IMMEDIATE)
        }
    }

    override fun onDestroy() {
        // Unregisters before nulling the field, since afterwards there would be no reference left
        // to unregister with.
        appUpdateManager?.unregisterListener(this)
        appUpdateManager = null
    }

    /**
     * A flexible update only installs once completeUpdate is called, so the DOWNLOADED state is
     * where the user is offered the restart.
     */
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                Timber.d("InstallStatus.DOWNLOADED")
                showRestartSnackbar()
            }
            InstallStatus.INSTALLED -> {
                Timber.d("InstallStatus.INSTALLED")
                // After installation no more states are needed, so the listener is removed.
                appUpdateManager?.unregisterListener(this)
            }
            else -> {
                Timber.d("InstallStateUpdatedListener: state: %s", state.installStatus())
            }
        }
    }

    private fun logUpdateCheckFailure(e: Exception) {
        Timber.d("Failed to check for update !!! => $e")
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, requestCode: Int) {
        // Does nothing when the manager is null, that is before attach or after onDestroy.
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo, // the AppUpdateInfo returned by calling appUpdateManager.getAppUpdateInfo()
            appUpdateType, // the type of app update to run. Either AppUpdateType.IMMEDIATE or AppUpdateType.FLEXIBLE
            activity, // the activity requesting the update
            requestCode // the request code to uniquely identify the update
        )
    }

    private fun showRestartSnackbar() {
        // Anchors the snackbar to the activity's root content view.
        val view = activity.findViewById<View>(android.R.id.content)
        // If the update is downloaded but not installed, notify the user
        // to complete the update.
        val snackbar = Snackbar.make(view, activity.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
        // LENGTH_INDEFINITE keeps the prompt visible until the user acts; the action calls
        // completeUpdate, which installs the downloaded update and restarts the app.
        snackbar.setAction(activity.getString(R.string.update_restart)) {
            appUpdateManager?.completeUpdate()
        }
        snackbar.show()
    }
}
