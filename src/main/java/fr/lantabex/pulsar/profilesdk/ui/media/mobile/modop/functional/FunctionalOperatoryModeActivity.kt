/*
 * Shows the operating-mode screen. The injected presenter fills it in by calling back
 * displayContent, openDefaultActivity or close. onInit inflates the layout, wires the dock button
 * and asks the presenter to load content. The subtitle stays hidden until displayContent reveals
 * it, after the shimmer finishes its cycle. close reports RESULT_OK to the caller before
 * finishing.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.MobileDefaultActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.dialPhone
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.FunctionalOperatoryModeBinding
import unnamed.ModopFunctionalView
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.startModalActivity

internal class FunctionalOperatoryModeActivity
: MvpActivity<FunctionalOperatoryModeView, ModopFunctionalView>(), FunctionalOperatoryModeView {

    override val presenter: ModopFunctionalView by inject()
    // Inflated on first access, which is setContentView in onInit; NONE skips locking because
    // Android views are only touched on the main thread.
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FunctionalOperatoryModeBinding.inflate(layoutInflater) }

    override fun onInit(savedInstance: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        b.C(binding.actionButton, ::onDockClick)
        binding.shimmeringView.stopShimmer()
        // The presenter answers through this activity's view methods, so the content view and
        // bindings must already be in place before loading starts.
        presenter.loadContent()
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openDefaultActivity() {
        startModalActivity(Intent(this, MobileDefaultActivity::class.java), 67108864, null)
    }

    override fun displayContent(subtitle: Message, phoneNumber: String) {
        // The text is set and revealed inside this callback, so the subtitle appears only once the
        // shimmer's current cycle has ended.
        binding.shimmeringView.stopAfterCycle {
            binding.modopSubTitle.text = subtitle.resolveToString(this).fromHtml()
            // An empty number leaves the subtitle with no dial action, as the view contract
            // describes.
            if(phoneNumber.isNotEmpty()) {
                b.C(binding.modopSubTitle) { dialPhone(phoneNumber) }
            }
            binding.modopSubTitle.isVisible = true
        }
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // In FunctionalOperatoryModePresenter, hideLoading tags the quit click and closes this screen,
    // so the dock button acts as the exit.
    private fun onDockClick(view: View) {
        presenter.hideLoading()
    }
}
