/*
 * Shows a screen that offers an app update: the update button asks the injected presenter to
 * refresh, and the close button finishes the activity. onIndexSelected starts biometry through the
 * injected helper with a string resource, and the screen does not require authentication.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.update

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BiometryHelper
import unnamed.UpdateAppView
import unnamed.UpdateAppPresenterContract
import unnamed.ReportBugConstants
import unnamed.UpdateAppBinding

class UpdateAppActivity : MvpActivity<UpdateAppView, UpdateAppPresenterContract>(), UpdateAppView {

    override val titleRes = ReportBugConstants.updateAppTitle

    override val presenter by inject<UpdateAppPresenterContract>()
    private val helper by inject<BiometryHelper>()

    /**
     * The binding is inflated on first access; onInit touches it first through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { UpdateAppBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupActionBar()

        binding.updateButton.setOnClickListener { presenter.refresh() }
        binding.closeButton.setOnClickListener { finish() }
    }

    override val requiresAuthentication = false

    override fun onIndexSelected(bundleId: Int) {
        // bundleId is used as a string resource id, so getString throws
        // Resources.NotFoundException if the id does not exist.
        helper.startBiometry(this, getString(bundleId))
    }
}
