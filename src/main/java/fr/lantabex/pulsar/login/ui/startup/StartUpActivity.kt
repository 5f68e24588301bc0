/*
 * Runs the startup screen: it shows the splash screen, sets crash reporting from a feature flag,
 * then hands control to the presenter, which calls back into the StartUpView methods here. Those
 * callbacks show version, continue, waiting-room or error dialogs, or leave for the store, a
 * settings screen or a browser page. Most paths end in handleIntent, which routes the launching
 * intent to an enrollment screen, a deep link or the login home, then finishes this activity
 * without a transition. Dialog buttons are closures that capture this activity, so they also run
 * handleIntent or finish.
 */
package fr.lantabex.pulsar.login.ui.startup

import unnamed.hasFeature
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.lantabex.pulsar.comm.errors.WaitingRoomException
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.ActionOptions
import unnamed.ActivityLauncher
import unnamed.AppConfiguration
import unnamed.AppStoreLauncher
import unnamed.BaseDialogFragment
import unnamed.DebugNavigator
import unnamed.StartUpPresenterContract
import unnamed.FeatureFlag
import unnamed.LoginNavigation.openLoginHomeFromActivity
import unnamed.Message
import unnamed.MessageOptions
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.NetworkChecker
import unnamed.StartUpView
import unnamed.LoginFeatureConfig
import unnamed.UrlParamKey
import unnamed.formatParam
import unnamed.showToastResource
import unnamed.stringResourceOf

internal class StartUpActivity : MvpActivity<StartUpView, StartUpPresenterContract>(), StartUpView {

    override val presenter: StartUpPresenterContract by inject()
    private val networkChecker: NetworkChecker by inject()
    private val debugNavigator: DebugNavigator by inject()
    private val deepLinkHandler: ActivityLauncher by inject()
    private val userSession: AppConfiguration by inject()

    override val isBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library must be installed before super.onCreate so the splash theme is
        // swapped before the window content is set.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("MissingPermission")
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout._activity_startup)
        // A long press on the version label opens the debug menu
        findViewById<View>(R.id._tvVersion).setOnLongClickListener { openDebugMenu() }

        // Crashlytics collection follows the feature flag and is set before presenter.onDismiss(), so
        // startup work is already covered by that choice.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
            navigator.hasFeature(FeatureFlag.CRASHLYTICS)
        )
        // Startup work is driven by the presenter only after the layout and listeners are ready,
        // so its view callbacks can safely use the screen.
        presenter.onDismiss()
    }

    // region StartUpView
    override fun showVersionDialog(
        title: Message,
        message: Message,
        secondaryLabel: Message?,
        isMandatory: Boolean
    ) {
        // A mandatory update gets no dismiss action, so the user can only go to the store.
        val dismissAction: (BaseDialogFragment.() -> Unit)? = createDismissAction(isMandatory)
        val onClickPrimary: BaseDialogFragment.() -> Unit = {
            tracker.tag(
                "connexion_aide:nouvelleversiondisponible__clicaide:nouvelleversiondisponible"
            )
            restartApp()
        }
        val messageOptions =
            MessageOptions(
                title = title,
                message = message,
                illustration = R.drawable.ic_new_version
            )
        val actionOptions =
            ActionOptions(
                primaryAction = onClickPrimary,
                primaryActionName = stringResourceOf(
                    R.string.update_app_action
                ),
                secondaryAction = dismissAction,
                secondaryActionName = secondaryLabel
            )

        showMessage(messageOptions, actionOptions)
        // Tracked after the dialog is shown, with a different tag for mandatory and optional
        // updates.
        trackVersionDialogView(isMandatory)
    }

    override fun showTwoChoiceDialog(
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit
    ) {
        VersionBlockDialog.show(
            this,
            actionPrimary = { primaryAction() },
            actionSecondary = { secondaryAction() })
    }

    override fun showContinuePrompt(continueAction: () -> Unit) {
        val messageOptions = MessageOptions(
            title = stringResourceOf(
                R.string.continue_prompt_title
            ),
            message = stringResourceOf(R.string.continue_prompt_message),
            illustration = R.drawable.ic_continue_prompt
        )
        val actionOptions = ActionOptions(
            primaryAction = { continueAction() },
            primaryActionName = stringResourceOf(
                R.string.continue_prompt_action
            )
        )
        showMessage(messageOptions, actionOptions)
    }

    override fun handleIntent() {
        Timber.d("DeepLink Received | intent = ${intent.data}")
        val uriString = intent.dataString
        val action = intent.action
        when {
            action?.contains(".a2a") == true -> openSamsungEnrollment()
            uriString != null -> handleDeepLink(uriString)
            else -> openLoginHomeFromActivity(this)
        }
        // Always finishes, whatever was launched, so this screen never stays in the back stack.
        finish()

        val animationDisabled = R.anim.no_animation
        // Using the no-op animation for both enter and exit hides the switch from the splash to
        // the next screen.
        overridePendingTransition(animationDisabled, animationDisabled)
    }

    override fun showWaitingRoomError() {
        val exception = WaitingRoomException()
        // Closing the waiting-room error ends the activity rather than retrying.
        val dismissAction: (BaseDialogFragment) -> Unit = { _ -> finish() }
        displayGenericError(
            exception,
            onPositiveClick = dismissAction,
            positiveButtonText = stringResourceOf(
                R.string.close_action
            )
        )
    }

    override fun showGenericError(error: Throwable, retryAction: () -> Unit) {
        // A retry needs a connection, which is read again at click time. Without one, the click
        // routes through handleIntent, which finishes the activity instead of dismissing the
        // dialog.
        val onPositiveClick: (BaseDialogFragment) -> Unit = { dialog ->
            if (networkChecker.isConnected) {
                retryAction()
                dialog.dismiss()
            } else {
                handleIntent()
            }
        }

        displayGenericError(
            error,
            onPositiveClick = onPositiveClick,
            positiveButtonText = when {
                // The label is fixed when the dialog is built, but the click checks the connection
                // again. So a dialog shown online reads "retry" yet runs handleIntent if the link
                // drops before the click.
                networkChecker.isConnected -> stringResourceOf(
                    R.string.retry_action
                )
                else -> stringResourceOf(R.string.close_action)
            }
        )
    }

    override fun openProtectedUserSettings() {
        openUrl(
            LoginFeatureConfig.findLoginConfig(userSession).formatParam(UrlParamKey.DPW_FOR_PROTECTED_USERS)
        )
        // finishAffinity closes every activity of this task below this one as well, so returning
        // from the page does not land back on startup.
        finishAffinity()
    }

    override fun openSystemUpdateSettings() {
        val settingsScreenIntent = Intent("android.settings.SYSTEM_UPDATE_SETTINGS")
        startActivity(settingsScreenIntent)
        // As with the protected-user page, the app's task is cleared once the system update screen
        // is opened.
        finishAffinity()
    }
    // endregion

    private fun handleDeepLink(uriString: String) {
        // The trailing lambda runs in the launcher's fallback case; it always shows the toast, and
        // opens the login home only for a signed-out session.
        deepLinkHandler.launch(userSession, this, uriString) {
            // Falls back to the login home when the user is not authenticated
            showToastResource(R.string.deeplink_toast_message)
            if (!userSession.session().authenticated) {
                openLoginHomeFromActivity(this)
            }
        }
    }

    // region private functions

    private fun openSamsungEnrollment() {
        // FLAG_ACTIVITY_FORWARD_RESULT passes the target's result back to whoever started this
        // activity. The incoming EXTRA_TEXT is copied across, and becomes an empty string when
        // absent.
        navigator.navigateTo(
            this,
            NavigationKey.CARDS_SAMSUNG_ENROLLMENT,
            NavigationParameters(
                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT,
                bundle = bundleOf(
                    Intent.EXTRA_TEXT to (intent.getStringExtra(Intent.EXTRA_TEXT) ?: "")
                )
            ))
    }

    private fun restartApp() {
        val packageId = packageName
        // Opens the store listing for this app's own package id.
        AppStoreLauncher.openStore(this, packageId)
    }

    private fun openDebugMenu(): Boolean {
        debugNavigator.open(this)
        // Returning true consumes the long press, so no regular click is delivered after it.
        return true
    }

    private fun trackVersionDialogView(isMandatory: Boolean) = tracker.tag(
        when {
            isMandatory -> "connexion_aide:nouvelleversiondisponibleobligatoire__affichageaide:nouvelleversiondisponibleobligatoire"
            else -> "connexion_aide:nouvelleversiondisponible__affichageaide:nouvelleversiondisponible"
        }
    )

    private fun createDismissAction(isMandatory: Boolean): (BaseDialogFragment.() -> Unit)? = when {
        // A null return leaves ActionOptions without a secondary action.
        isMandatory -> null
        else -> {
            { handleIntent() }
        }
    }
    // endregion

    companion object
}
