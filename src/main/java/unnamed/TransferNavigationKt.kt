/*
 * Opens the transfer creation screen from an activity or a fragment, passing the account id and
 * whether it is the debtor account. The fragment entry point goes through the activity one, which
 * calls a private helper that builds the navigation bundle and calls the activity's navigator.
 */
package unnamed

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.BaseFragment

fun openTransferCreation(
    activity: BaseActivity,
    accountId: String,
    isDebitorAccount: Boolean
) = launchTransfer(activity, NavigationKey.TRANSFER_CREATION, accountId, isDebitorAccount)
/**
 * The host activity must be a BaseActivity, or the cast throws ClassCastException.
 */
fun openTransferFromFragment(
    fragment: BaseFragment,
    accountId: String,
    isDebitorAccount: Boolean
) = openTransferCreation(fragment.requireActivity() as BaseActivity, accountId, isDebitorAccount)


/**
 * The bundle keys are literal strings, so the receiving screen has to read these exact names.
 */
private fun launchTransfer(
    activity: BaseActivity,
    screenKey: NavigationKey,
    accountId: String,
    isDebitorAccount: Boolean
) =
    activity.navigator.navigate(
        activity,
        screenKey,
        NavigationParameters(
            bundle = bundleOf(
                "TRANSFER_INTENT_CREATION_ACCOUNT_ID" to accountId,
                "TRANSFER_INTENT_CREATION_ACCOUNT_IS_DEBTOR" to isDebitorAccount
            )
        )
    )
