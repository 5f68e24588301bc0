/*
 * Shows the confirmation after a mobile number update, with a dock button whose label the
 * presenter chooses. While media info is checked, the loader shows a loading text. showErrorCode
 * then hides the loader and sets the button label. A dock click asks the presenter to either
 * finish or open the newsletter incitement screen.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.success

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.incitement.MobileIncitementActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.MobileUpdateSuccessPresenterContract
import unnamed.MobileUpdateSuccessBinding
import unnamed.R
import unnamed.MobileUpdateSuccessView
import unnamed.attachScrollElevation
import unnamed.startModalActivity

internal class MobileUpdateSuccessActivity:
    MvpActivity<MobileUpdateSuccessView, MobileUpdateSuccessPresenterContract>(),
    MobileUpdateSuccessView {

    override val presenter: MobileUpdateSuccessPresenterContract by inject()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MobileUpdateSuccessBinding.inflate(layoutInflater) }

    override fun onInit(savedInstance: Bundle?) {
        setContentView(binding.root)

        setupToolbar(false, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        b.C(binding.actionButton, ::onDockClick)
    }

    override fun close() = finish()

    override fun showErrorCode(idLabel: Int) {
        // The id becomes the action button's label, applied in the hide callback once the loader
        // is gone.
        binding.loader.hide { binding.actionButton.text = getString(idLabel) }
    }

    override fun showLoading() {
        // Starts the incitement screen and finishes this one, so going back does not return here.
        startModalActivity(Intent(this, MobileIncitementActivity::class.java), 67108864, null)
        finish()
    }

    override fun displayLoader() {
        binding.loader.showRes(R.string.mobile_update_success_loading)
    }

    private fun onDockClick(view: View?) {
        presenter.onChanged()
    }
}
