/*
 * Shows the outcome screen for a SecurPass ineligibility. The injected presenter drives it through
 * the view methods. showError fills the page from an ErrorModel. Each other method either leaves
 * for another screen and finishes, or closes. The two buttons bound in showError send their clicks
 * back to the presenter, which then picks the next view call.
 */
package fr.lantabex.pulsar.securpass.ui.ineligible

import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonActivity
import org.koin.android.ext.android.inject
import unnamed.ErrorModel
import unnamed.IneligibleViewModelContract
import unnamed.NavigationKey
import unnamed.IneligibleView
import unnamed.SecurPassIneligibleBinding
import unnamed.SecurPassStrings
import unnamed.attachScrollElevation
import unnamed.displaySecurPassUnavailable
import unnamed.openContactHome

internal class SecurPassIneligibleActivity :
    MvpActivity<IneligibleView, IneligibleViewModelContract>(),
    IneligibleView {

    override val presenter: IneligibleViewModelContract by inject()
    override val titleRes: Int = SecurPassStrings.ineligibleTitle

    /**
     * Created on first use, which is setContentView in onInit, so every later view call works on
     * those same views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SecurPassIneligibleBinding.inflate(layoutInflater) }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = false)
    }

    /**
     * Opens the contact home and finishes, so going back does not return here.
     */
    override fun showContent() {
        openContactHome()
        finish()
    }

    override fun close() {
        finish()
    }

    /**
     * INVISIBLE keeps the toolbar's space in the layout, unlike GONE. Calling this again with
     * another model replaces the text and the click listeners.
     */
    override fun showError(ineligibilityEntity: ErrorModel) {
        binding.dock attachScrollElevation binding.scrollView

        binding.toolbar.visibility = if (ineligibilityEntity.showToolbar) View.VISIBLE else View.INVISIBLE
        binding.illustration.setImageResource(ineligibilityEntity.imageRes)
        binding.title.text = getString(ineligibilityEntity.titleTextRes)
        binding.description.text = getString(ineligibilityEntity.descriptionRes)
        binding.primaryButton.text = getString(ineligibilityEntity.primaryButtonLabelRes)
        binding.secondaryButton.text = getString(ineligibilityEntity.secondaryButtonLabelRes)
        binding.primaryButton.setOnClickListener {
            onContinueClick(this, it)
        }
        binding.secondaryButton.setOnClickListener {
            onCancelClick(this, it)
        }
    }

    override fun showEmpty() {
        startActivity(Intent(this, ComingSoonActivity::class.java), null)
        finish()
    }

    override fun showLoading() {
        // The activity finishes only when the callback given to displaySecurPassUnavailable runs.
        displaySecurPassUnavailable { finish() }
    }

    /**
     * Reached from onContinueClicked in the missing-card case. It opens card management and closes
     * this screen.
     */
    override fun hideLoading() {
        navigator.navigateTo(this, NavigationKey.CARDS_MANAGE)
        finish()
    }

    private fun onContinueClick(activity: SecurPassIneligibleActivity, view: View) {
        activity.presenter.onContinueClicked()
    }

    private fun onCancelClick(activity: SecurPassIneligibleActivity, view: View) {
        activity.presenter.onCancelClicked()
    }
}
