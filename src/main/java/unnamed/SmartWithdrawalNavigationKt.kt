/*
 * Extension functions that open each smart withdrawal screen by its activity class. Screens start
 * in three ways: directly with startActivity and no options, through an ActivityResultLauncher so
 * the caller gets a result, or as modal screens that carry EXTRA_MODAL_ACTIVITY and a custom enter
 * animation. Several starts add FLAG_ACTIVITY_FORWARD_RESULT, so a result owed by the current
 * screen is handed to the new one instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import fr.lantabex.pulsar.smartwithdrawal.ui.contact.SmartWithdrawalContactActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.SmartWithdrawalTokenCreationActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.accounts.SmartWithdrawalAccountsActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation.SmartWithdrawalTokenConfirmationActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.success.SmartWithdrawalTokenCreationSuccessActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.details.SmartWithdrawalTokenDetailActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.eula.SmartWithdrawalEulaActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.home.SmartWithdrawalHomeActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.SmartWithdrawalSubscriptionActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.activated.SmartWithdrawalActivatedActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.confirmation.SmartWithdrawalConfirmationPasswordActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.information.SmartWithdrawalInformationPasswordActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.password.SmartWithdrawalCreationPasswordActivity
import fr.lantabex.pulsar.smartwithdrawal.ui.timelimit.SmartWithdrawalTimeLimitActivity
import androidx.activity.result.ActivityResultLauncher

fun Activity.startAccounts(
    launcher: ActivityResultLauncher<Intent>
) {
    launchWithLauncher(Intent(this, SmartWithdrawalAccountsActivity::class.java), launcher)
}

fun Activity.startConfirmationPassword(
    keys: List<String>, launcher: ActivityResultLauncher<Intent>
) {
    // The keys are copied into an ArrayList because putStringArrayListExtra accepts only that
    // type; the receiving side must read the same extra name.
    launchWithLauncher(
        Intent(this, SmartWithdrawalConfirmationPasswordActivity::class.java)
            .putStringArrayListExtra("smartwithdrawal.keys.extra", keys.toCollection(ArrayList())),
        launcher
    )
}

fun Context.startContact() {
    startActivity(Intent(this, SmartWithdrawalContactActivity::class.java), null)
}

fun Context.startInformationPassword() {
    // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's pending result target to the password
    // screen, so that screen replies to whoever started this one.
    startActivity(
        Intent(this, SmartWithdrawalInformationPasswordActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
        null
    )
}

fun Context.startCreationPassword() {
    startActivity(
        Intent(this, SmartWithdrawalCreationPasswordActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
        null
    )
}

/**
 * Without a launcher the EULA opens as a modal that returns nothing; with one, its result goes to
 * the launcher. Both paths use FLAG_ACTIVITY_CLEAR_TOP, so an EULA screen already in the task is
 * reused and the screens above it finish.
 */
fun Activity.startEula(launcher: ActivityResultLauncher<Intent>? = null) {
    if (launcher != null) {
        startModalActivityForResult(
            Intent(this, SmartWithdrawalEulaActivity::class.java),
            launcher,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null
        )
    } else {
        startModalActivity(
            Intent(this, SmartWithdrawalEulaActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null
        )
    }
}

/** Back to the smart withdrawal home (WITHDRAW_MAIN's screen); the screens above it finish. */
fun Activity.navigateHome() {
    startActivity(Intent(this, SmartWithdrawalHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), null)
}

fun Context.startActivated() {
    startActivity(Intent(this, SmartWithdrawalActivatedActivity::class.java), null)
}

fun Context.startTimeLimit() {
    startActivity(Intent(this, SmartWithdrawalTimeLimitActivity::class.java), null)
}

fun Activity.startSubscription(launcher: ActivityResultLauncher<Intent>) {
    launchWithLauncher(Intent(this, SmartWithdrawalSubscriptionActivity::class.java), launcher)
}

fun Context.startTokenConfirmation() {
    // Forwards the pending result the same way the password screens do, so token confirmation
    // answers the original requester.
    startActivity(
        Intent(this, SmartWithdrawalTokenConfirmationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
        null
    )
}

fun Fragment.startTokenCreation(launcher: ActivityResultLauncher<Intent>) {
    // requireContext throws when the fragment is not attached; the modal extra and the animation
    // options travel with the launch.
    launcher.launch(
        Intent(requireContext(), SmartWithdrawalTokenCreationActivity::class.java)
            .putExtra("EXTRA_MODAL_ACTIVITY", true),
        requireContext().getCustomAnimationOptions()
    )
}

fun Fragment.startTokenDetail(
    launcher: ActivityResultLauncher<Intent>? = null
) {
    if (launcher != null) {
        launcher.launch(
            Intent(requireContext(), SmartWithdrawalTokenDetailActivity::class.java)
                .putExtra("EXTRA_MODAL_ACTIVITY", true),
            requireContext().getCustomAnimationOptions()
        )
    } else {
        // Without a launcher, the detail screen starts plainly and the slide-up animation is
        // applied right after, since overridePendingTransition only affects the transition just
        // requested.
        Intent(requireContext(), SmartWithdrawalTokenDetailActivity::class.java)
            .putExtra("EXTRA_MODAL_ACTIVITY", true)
            .also { startActivity(it) }
        // When the fragment has no activity, the screen still starts but no custom animation is
        // set.
        activity?.overridePendingTransition(R.anim.emits_enter_from_bottom, R.anim.emits_exit_none)
    }
}

fun Context.startTokenCreationSuccess() {
    startActivity(Intent(this, SmartWithdrawalTokenCreationSuccessActivity::class.java), null)
}
