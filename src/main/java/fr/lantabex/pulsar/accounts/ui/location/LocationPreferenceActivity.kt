/*
 * Shows a screen that lets the user flip one stored map/location preference. The presenter fills
 * in the title, description and button label, and the activity turns each view callback into a
 * text change or a message on the toaster bar. The validate button hands control to the
 * presenter's submitChoice, and the refuse button closes the screen with a cancelled result. A
 * successful save comes back through retry, which dismisses the toaster before finishing with an
 * OK result, so the caller only gets OK after the bar is gone.
 */
package fr.lantabex.pulsar.accounts.ui.location

import android.app.Activity
import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.LocationPreferencePresenterContract
import unnamed.LocationPreferenceView
import unnamed.LocationPreferenceBinding
import unnamed.PageIdentifiers
import unnamed.StringRes
import unnamed.finishWithResult

class LocationPreferenceActivity : MvpActivity<LocationPreferenceView, LocationPreferencePresenterContract>(), LocationPreferenceView {

    override val pageId = PageIdentifiers.PAGE_18D
    /**
     * Inflated on first access, which is setContentView in onInit; NONE skips synchronization, so
     * this relies on being used from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LocationPreferenceBinding.inflate(layoutInflater) }

    private val locationPresenter: LocationPreferencePresenterContract by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        setTitle(StringRes.location_preference_title)
        b.C(binding.btnValidate) {
            presenter.submitChoice()
        }
        b.C(binding.btnRefuse) {
            requestLocationPermissionFrom(success = false)
        }
    }

    // Closes the screen with RESULT_OK when the preference was saved, RESULT_CANCELED otherwise
    private fun requestLocationPermissionFrom(success: Boolean) {
        finishWithResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    /**
     * Returns the injected instance, so the base class and the validate handler talk to the same
     * presenter.
     */
    override val presenter: LocationPreferencePresenterContract get() = locationPresenter

    override fun showDetails(label: Message) {
        binding.btnValidate.text = label.resolveToString(this)
    }

    override fun clearDetails(message: Message) {
        binding.toasterLoadingProgressBar.showMessage(message.resolveToString(this))
    }

    override fun openLearnMore(title: Message) {
        binding.txtTitle.text = title.resolveToString(this)
    }

    override fun onUsageSelected(message: Message) {
        val toaster: ToasterLoadingProgressBar = binding.toasterLoadingProgressBar
        toaster.showMessageWithCallback(message.resolveToString(this))
    }

    override fun onDetailsUpdated(description: Message) {
        binding.txtDescription.text = description.resolveToString(this)
    }

    override fun retry() {
        binding.toasterLoadingProgressBar.dismiss {
            requestLocationPermissionFrom(success = true)
        }
    }
}
