package fr.lantabex.pulsar.sdk.ui.mvi

import android.os.Bundle
import org.koin.android.ext.android.inject
import unnamed.AppConfiguration
import unnamed.Navigator

/**
 * MVI screen whose content is set up in onCreate20, once the base creation has run; navigator opens
 * the screens of the configured modules.
 */
abstract class BaseMviActivity : MviActivity() {

    private val configuration: AppConfiguration by inject()

    protected val navigator: Navigator
        get() = configuration.navigator()

    abstract fun onCreate20(savedInstanceState: Bundle?)

    override fun onViewReady(savedInstanceState: Bundle?) {
        onCreate20(savedInstanceState)
    }

    fun setToolbar(showBackButton: Boolean = true) = setupToolbar(homeAsUp = showBackButton)
}
