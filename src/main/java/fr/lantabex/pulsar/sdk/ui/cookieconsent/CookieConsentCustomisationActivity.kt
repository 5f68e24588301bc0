/*
 * Lets the user customise cookie consent through an injected CookieConsentPresenter. onInit sets
 * the layout, configures the toolbar and calls presenter.showLoading. The presenter then calls
 * back through the DebtorListView methods to fill the list, the policy text and the save button.
 * Whether the screen was opened from the consent popup decides three things: the toolbar
 * navigation, whether the options menu is inflated, and the closing animation.
 */
package fr.lantabex.pulsar.sdk.ui.cookieconsent

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import org.koin.android.ext.android.inject
import unnamed.ActivityCookieConsentCustomisationBinding
import unnamed.AnimResIds
import unnamed.BaseItem
import unnamed.CookieConsentIntentChecker
import unnamed.CookieConsentItem
import unnamed.CookieConsentPresenter
import unnamed.DebtorListView
import unnamed.ItemAdapter
import unnamed.MenuResIds
import unnamed.OffersView
import unnamed.TextParts
import unnamed.addDecoration
import unnamed.formatTextParts

/**
 * Screen for cookie consent customisation
 */
class CookieConsentCustomisationActivity : MvpActivity<DebtorListView, OffersView>(), DebtorListView {

    /**
     * Resolved lazily from Koin on first access.
     */
    override val presenter: CookieConsentPresenter by inject()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCookieConsentCustomisationBinding.inflate(layoutInflater) }

    override val requiresAuthentication: Boolean = false

    override val menuResId: Int = MenuResIds.cookie_consent_customisation

    override fun onInit(savedInstanceState: Bundle?) {

        setContentView(binding.root)

        val isFromPopup = CookieConsentIntentChecker.isFromCookieConsentPopin(intent)

        // Up navigation is requested only when the screen was not opened from the popup.
        setupToolbar(!isFromPopup)

        presenter.showLoading()
    }

    override fun showItems(cookieConsentList: List<BaseItem<CookieConsentItem>>) {

        // Each call replaces the adapter with a new one built from the given list.
        binding.cookieConsentSectionRecyclerView.adapter = ItemAdapter(cookieConsentList)

        binding.cookieConsentSectionRecyclerView.addDecoration()
    }

    override fun showDebtor(policyUrl: String, message: TextParts) {

        with(binding.cookieConsentPolicyText) {

            // Formats the message parts so that tapping the link part opens policyUrl.
            text = this@CookieConsentCustomisationActivity.formatTextParts(message) {
                this@CookieConsentCustomisationActivity.openUrl(policyUrl)
            }

            // Without LinkMovementMethod, clickable spans in the text would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun showEmpty() {

        // The lambda handed to b.C with the save button runs saveAndClose.
        b.C(binding.cookieConsentSaveButton) {
            saveAndClose()
        }
    }

    private fun saveAndClose() {
        presenter.hideLoading()
        // RESULT_OK tells the launching screen the user finished; the popup transition is applied
        // after finish so it affects this activity's exit.
        setResult(RESULT_OK)
        finish()

        if (CookieConsentIntentChecker.isFromCookieConsentPopin(intent)) {
            overridePendingTransition(AnimResIds.close_enter, AnimResIds.close_exit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The menu is inflated only when the screen was opened from the popup, but true is always
        // returned.
        if (CookieConsentIntentChecker.isFromCookieConsentPopin(intent)) {
            menuInflater.inflate(menuResId, menu)
        }

        return true
    }

}
