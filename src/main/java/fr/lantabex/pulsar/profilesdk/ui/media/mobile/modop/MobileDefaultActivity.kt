/*
 * Activity for the mobile info screen: on init it sets the content from a view binding, shows an
 * HTML description and asks the presenter to show progress. The presenter calls back through
 * showErrorState, which reveals a contact button whose click calls hideProgress, and through
 * showContent, which opens the contact home.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop

import android.os.Bundle
import android.view.View

import fr.lantabex.pulsar.sdk.ui.MvpActivity
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import unnamed.ActivityMobileDefaultBinding
import unnamed.MobileDefaultPresenterContract
import unnamed.R
import unnamed.ViewContract3
import unnamed.fromHtml
import unnamed.openContactHome
import unnamed.attachScrollElevation

class MobileDefaultActivity : MvpActivity<ViewContract3, MobileDefaultPresenterContract>(), ViewContract3 {

    override val layoutId = R.layout.activity_mobile_default

    override val presenter: MobileDefaultPresenterContract by inject()

    /**
     * Lazy without synchronization; the first access in onInit inflates the binding before
     * setContentView uses its root.
     */
    private val viewBinding: ActivityMobileDefaultBinding by lazy(NONE) { ActivityMobileDefaultBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        setupToolbar(false)
        viewBinding.dock.attachScrollElevation(viewBinding.scrollView)
        viewBinding.infoDescription.text = getString(R.string.mobile_info_description).fromHtml()
        presenter.showProgress()
    }

    override fun showErrorState() {
        // Each call sets a new click listener in place of the previous one and makes the button
        // visible.
        with(viewBinding.contactButton) {
            setOnClickListener { onContactClick() }
            visibility = View.VISIBLE
        }
    }

    private fun onContactClick() {
        presenter.hideProgress()
    }

    override fun showContent() {
        openContactHome()
    }

}
