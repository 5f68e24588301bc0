package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Opens the green coach main screen through this activity's navigator.
 */
fun BaseActivity.openGreenCoach() {
    navigator.navigateTo(this, NavigationKey.GREEN_COACH_MAIN)
}
