package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Removes what the screen shows over its content in its fragment container ([BaseActivity.containerId]),
 * such as a tutorial step; does nothing when the container holds no fragment. The commit may come
 * after the state is saved, as the onboarding screen's own fragment changes do.
 */
fun BaseActivity.dismissOverlay() {
    supportFragmentManager.findFragmentById(containerId)?.let {
        supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
    }
}
