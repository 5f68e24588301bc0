package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Opens the home of the user's strong authentication (SCA) means, the SecurPass home, through the
 * activity's navigator.
 */
fun openScaAccountHome(activity: BaseActivity) {
    activity.navigator.navigateTo(activity, NavigationKey.SECURPASS_HOME)
}
