/*
 * Top-level helpers build intents for the SecurPass screens and start them, add the enrolment
 * extras, and show page-load error dialogs after tagging them for analytics. The enrolment,
 * blocked-PIN and notification extras are enum ordinals, so each receiving screen must decode them
 * with the same enum order. Five screens open through startModalActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, while settings, biometric activation, change-PIN and blocked-PIN use a
 * plain startActivity. Onboarding is the only route that goes through the configuration's navigate
 * with a navigation key. EnrolmentNavigator maps the names its callers use onto these helpers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import org.koin.android.ext.android.get

import androidx.fragment.app.Fragment

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import fr.lantabex.pulsar.securpass.ui.biometric.activatebiometric.ActivateBiometricActivity
import fr.lantabex.pulsar.securpass.ui.blocked.BlockedPinActivity
import fr.lantabex.pulsar.securpass.ui.changepin.ChangePinActivity
import fr.lantabex.pulsar.securpass.ui.enrolment.EnrolmentActivity
import fr.lantabex.pulsar.securpass.ui.forgot.ForgotPinActivity
import fr.lantabex.pulsar.securpass.ui.ineligible.SecurPassIneligibleActivity
import fr.lantabex.pulsar.securpass.ui.notification.NotificationSecurPassActivity
import fr.lantabex.pulsar.securpass.ui.settings.SecurPassSettingsActivity
import fr.lantabex.pulsar.securpass.ui.settings.faq.SecurPassFaqActivity
import fr.lantabex.pulsar.securpass.ui.settings.friendlyName.SecurPassFriendlyNameActivity
import fr.lantabex.pulsar.securpass.ui.validation.outband.ConfirmOperationOutbandActivity
import fr.lantabex.pulsar.securpass.ui.validation.outband.success.OutbandSuccessActivity
import androidx.activity.result.ActivityResultLauncher

/**
 * Targets EnrolmentActivity from the given activity and adds the origin extra, plus the
 * process-context extra when one is given. startEnrolment starts the resulting intent as a modal.
 */
fun createEnrolmentIntent(
    activity: Activity,
    enrolmentOriginType: EnrolmentOriginType,
    processContextType: ProcessContextType?
): Intent {
    val intent = Intent(activity, EnrolmentActivity::class.java)
    return putEnrolmentExtras(intent, enrolmentOriginType, processContextType)
}

/**
 * Writes ordinals, not names, so reordering EnrolmentOriginType or ProcessContextType changes what
 * the receiver reads. A null process context leaves PROCESS_CONTEXT absent. It returns the same
 * intent it was given, after changing it.
 */
private fun putEnrolmentExtras(
    intent: Intent,
    enrolmentOriginType: EnrolmentOriginType,
    processContextType: ProcessContextType?
): Intent {
    processContextType?.let { intent.putExtra("PROCESS_CONTEXT", it.ordinal) }
    return intent.apply { putExtra("ENROLMENT_ORIGIN", enrolmentOriginType.ordinal) }
}

fun startEnrolment(
    activity: Activity,
    enrolmentOriginType: EnrolmentOriginType,
    processContextType: ProcessContextType? = null
) {
    activity.startModalActivity(
        createEnrolmentIntent(
            activity,
            enrolmentOriginType,
            processContextType
        )
    )
}

/**
 * With a launcher, the intent is launched through it with the custom animation options, so the
 * result reaches the launcher's callback. Without one, the activity is started directly and the
 * modal enter and exit transition is applied by hand.
 */
fun startEnrolmentFromFragment(
    fragment: Fragment,
    enrolmentOriginType: EnrolmentOriginType,
    processContextType: ProcessContextType? = null,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    // launch returns Unit, which is not null, so the run block after the elvis operator runs only
    // when launcher is null.
    launcher?.launch(
        Intent(fragment.requireContext(), EnrolmentActivity::class.java).also {
            // Both branches build the same intent, so keep their extras in step when adding one.
            it.putExtra("EXTRA_MODAL_ACTIVITY", true)
            putEnrolmentExtras(it, enrolmentOriginType, processContextType)
        },
        fragment.requireContext().getCustomAnimationOptions()
    ) ?: run {
        fragment.startActivity(
            Intent(fragment.requireContext(), EnrolmentActivity::class.java).also {
                it.putExtra("EXTRA_MODAL_ACTIVITY", true)
                putEnrolmentExtras(it, enrolmentOriginType, processContextType)
            }
        )

        // fragment.activity is null when the fragment is not attached, and then no transition
        // override is applied.
        fragment.activity?.overridePendingTransition(
            AnimResIds.modal_enter,
            AnimResIds.modal_exit
        )
    }
}

/**
 * Accepts any Context. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that
 * is not an activity. CLEAR_TOP returns to an existing confirm screen in the task and closes the
 * screens above it.
 */
fun openOutbandConfirm(context: Context) {
    context.startActivity(
        Intent(context, ConfirmOperationOutbandActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        },
        null
    )
}

/**
 * The success screen's result is delivered to the callback of the launcher the caller supplies.
 */
fun openOutbandSuccess(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
    activity.startModalActivityForResult(
        intent = Intent(activity, OutbandSuccessActivity::class.java),
        launcher = launcher
    )
}

fun openChangePin(activity: Activity) {
    val intent = Intent(activity, ChangePinActivity::class.java)
    activity.startActivity(intent, null)
}

/**
 * Here PROCESS_CONTEXT is required and sent as an ordinal. The keyring id extra is added only when
 * it is non-null, so the receiver must handle its absence.
 */
fun openBlockedPin(
    activity: Activity,
    processContextType: ProcessContextType,
    lockedFromSecurPassOnly: Boolean = false,
    keyringId: String? = null
) {
    val intent = Intent(activity, BlockedPinActivity::class.java).apply {
        putExtra("PROCESS_CONTEXT", processContextType.ordinal)
        putExtra("LOCKED_FROM_SECURPASS_ONLY", lockedFromSecurPassOnly)
        keyringId?.let { putExtra("SECURPASS_KEYRING_ID", keyringId) }
    }
    activity.startActivity(intent, null)
}

/**
 * Tags a technical error under the activation page-load key, then shows a dialog whose only button
 * gets a label and no primaryAction.
 */
fun showPageLoadError(activity: BaseActivity) {
    activity.get<AnalyticsTagger>().tagError(
        tagKey = "securpass_application_Pageload_activation_erreur",
        errorType = ServiceErrorType.TECHNICAL_ERROR
    )
    activity.displayGenericMessage(
        MessageOptions(
            title = StringResources.of(StringIds.activation_error_title),
            message = StringResources.of(StringIds.activation_error_message),
            illustration = IconRes.ic_error
        ),
        ActionOptions(
            primaryActionName = StringResources.of(StringIds.action_confirm)
        )
    )
}

/**
 * Same flow with a service-unavailable tag and the generic texts. onConfirm, which may be null, is
 * passed to the dialog as the action of its primary button.
 */
fun showPageLoadGenericError(activity: BaseActivity, onConfirm: ((BaseDialogFragment) -> Unit)?) {
    activity.get<AnalyticsTagger>().tagError(
        tagKey = "securpass_application_Pageload_autre_erreur",
        errorType = ServiceErrorType.SERVICE_UNAVAILABLE
    )
    activity.displayGenericMessage(
        MessageOptions(
            title = StringResources.of(
                StringIds.generic_error_title
            ),

            message = StringResources.of(
                StringIds.generic_error_message
            )
        ),
        ActionOptions(
            primaryAction = onConfirm,
            primaryActionName = StringResources.of(
                StringIds.action_confirm
            )
        )
    )
}

/**
 * Passes FLAG_ACTIVITY_CLEAR_TOP, so opening a screen already in the task goes back to it instead
 * of stacking a copy. The next three helpers work the same way.
 */
fun openSecurPassFaq(activity: Activity) {
    activity.startModalActivity(
        intent = Intent(activity, SecurPassFaqActivity::class.java),
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        bundle = null
    )
}

fun openFriendlyName(activity: Activity) {
    activity.startModalActivity(
        intent = Intent(activity, SecurPassFriendlyNameActivity::class.java),
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        bundle = null
    )
}

fun openForgotPin(activity: Activity) {
    activity.startModalActivity(
        intent = Intent(activity, ForgotPinActivity::class.java),
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        bundle = null
    )
}

fun openIneligible(activity: Activity) {
    activity.startModalActivity(
        intent = Intent(activity, SecurPassIneligibleActivity::class.java),
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        bundle = null
    )
}

/**
 * CONFIRM_PROCESS carries BiometricAction.ENROLMENT as an ordinal, so the receiver must decode it
 * with the same enum order.
 */
fun openNotification(activity: Activity) {
    activity.startModalActivity(
        intent = Intent(activity, NotificationSecurPassActivity::class.java).apply {
            putExtra(
                "CONFIRM_PROCESS",
                BiometricAction.ENROLMENT.ordinal
            )
        },
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        bundle = null
    )
}

fun openSettings(activity: Activity) {
    activity.startActivity(
        Intent(activity, SecurPassSettingsActivity::class.java),
        null
    )
}

fun openActivateBiometric(activity: Activity) {
    activity.startActivity(
        Intent(activity, ActivateBiometricActivity::class.java),
        null
    )
}

/**
 * The onboarding entry travels in a bundle to the SECURPASS_HOME key. bundleOf throws when a
 * value's type cannot be held by a Bundle.
 */
fun openOnBoarding(
    pulsarConfiguration: AppConfiguration,
    activity: Activity,
    securPassOnBoardingEntry: OperationTrayType
) {
    pulsarConfiguration.navigate(
        activity = activity,
        key = NavigationKey.SECURPASS_HOME,
        parameters = NavigationParameters(
            bundle = bundleOf(
                "EXTRA_INTERSTITIAL_INTENT_ON_BOARDING_ENTRY" to securPassOnBoardingEntry
            )
        )
    )
}

/** The SecurPass screens' navigation, as the enrolment and settings screens call it. */
object EnrolmentNavigator {
    /**
     * Tags the activation page-load error, then shows its dialog.
     */
    fun showErrorScreen(activity: BaseActivity) = showPageLoadError(activity)

    /** Enrolment closed because activation is not available: the ineligibility screen. */
    fun onEnrolmentClosed(activity: Activity) = openIneligible(activity)

    /**
     * Starts enrolment as a modal, with no process context extra.
     */
    fun openEnrolment(activity: Activity, enrolmentOriginType: EnrolmentOriginType) =
        startEnrolment(activity, enrolmentOriginType)

    /** Biometry set on the device but no key yet: the activation screen. */
    fun navigateToProgress(activity: Activity) = openActivateBiometric(activity)

    /**
     * Opens the friendly-name screen as a modal, with CLEAR_TOP.
     */
    fun openPinSettings(activity: Activity) = openFriendlyName(activity)

    /** The settings' details row: the SecurPass FAQ. */
    fun navigateBack(activity: Activity) = openSecurPassFaq(activity)

    /** The settings' secondary row: the forgotten-code screen. */
    fun navigateToCancel(activity: Activity) = openForgotPin(activity)
}
