package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import unnamed.NavigationKey

/**
 * A screen that sets up its toolbar (with a back button when [showBackButton]) before building its
 * content in [onCreateContent].
 */
abstract class AbstractActivity : BaseActivity() {

    open val showBackButton: Boolean = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        setupToolbar(showBackButton)
        onCreateContent(savedInstanceState)
    }

    open fun onCreateContent(savedInstanceState: Bundle?) {}

    /** Back from the toolbar: goes back unless the screen does something else. */
    open fun handleBackPressed() {
        super.onNavigateBack()
    }

    override fun onNavigateBack(): Boolean {
        handleBackPressed()
        return true
    }

    /** Back to the app's start screen (login start-up), as after a session reboot. */
    fun toStart() = configuration.navigateTo(this, NavigationKey.LOGIN_STARTUP)
}
