package fr.lantabex.pulsar.sdk.ui.mvi

import android.os.Bundle

/**
 * MVI screen whose content is set up in onCreate20, once the base creation has run.
 */
abstract class BaseMviActivity : MviActivity() {

    abstract fun onCreate20(savedInstanceState: Bundle?)

    override fun onViewReady(savedInstanceState: Bundle?) {
        onCreate20(savedInstanceState)
    }

    fun setToolbar(showBackButton: Boolean = true) = setupToolbar(homeAsUp = showBackButton)
}
