/*
 * Shows a help screen for signatures whose action button calls the injected presenter's refresh.
 * When the presenter asks the view for a refresh through onRefreshRequested, the activity opens
 * the contact home screen instead of reloading its own content. The layout and toolbar are set up
 * in onInit, and the dock gains elevation as the scroll view scrolls.
 */
package fr.lantabex.pulsar.requestblue.ui.help

import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.HelpScreenBinding
import unnamed.RequestsBlueStrings
import unnamed.SignaturesHelpPresenter
import unnamed.SignaturesHelpView
import unnamed.attachScrollElevation
import unnamed.openContactHome
import kotlin.LazyThreadSafetyMode

class RequestsBlueSignaturesHelpActivity : MvpActivity<SignaturesHelpView, SignaturesHelpPresenter>(), SignaturesHelpView {

    /**
     * Resolved by Koin on first access.
     */
    override val presenter: SignaturesHelpPresenter by inject()

    override val titleResId: Int
        get() = RequestsBlueStrings.signaturesTitle

    /**
     * Lazy without locking, so the binding must only be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { HelpScreenBinding.inflate(layoutInflater) }

    /**
     * Click on CTA
     */
    private fun onActionClick(view: View?) {
        // Proceed
        presenter.refresh()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        // Init ActionBar
        initToolbar(false)

        // Init scroll tracking
        binding.dock.attachScrollElevation(binding.scrollView)

        // Set click listener
        b.C(binding.actionButton) { onActionClick(it) }
    }

    /**
     * Part of the SignaturesHelpView contract.
     */
    override fun onRefreshRequested() {
        openContactHome()
    }
}
