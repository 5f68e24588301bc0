/*
 * Shows fraud-alert information for a card whose usage is limited, as the view for an injected
 * presenter. onInit tags the page, sets up the layout, passes the alert flag from the intent to
 * the presenter, and then calls onCancel(). The presenter fills the screen through the view
 * callbacks: description text, the message and button, a call dialog or the contact screen.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.info

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.showCallDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.CardFraudAlertInfoBinding
import unnamed.CardIntentExtras
import unnamed.ChoiceView
import unnamed.LayoutIds
import unnamed.ListView2
import unnamed.Message
import unnamed.ResourceIds2
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.openContactHome

class CardFraudAlertInfoActivity : MvpActivity<ListView2, ChoiceView>(), ListView2 {

    override val layoutId: Int? = LayoutIds.card_fraud_alert_info

    override val presenter: ChoiceView by inject()

    /**
     * Inflated lazily without synchronisation, so it must first be read on the main thread; onInit
     * does this through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardFraudAlertInfoBinding.inflate(layoutInflater) }

    override fun onInit(state: Bundle?) {
        tagger.tag("moyensdepaiement_application_PageLoad_moyensdepaiement_leveededoute_informationsusagecartelimitee")
        setContentView(binding.root)

        setupToolbar()

        binding.dock.attachScrollElevation(binding.cardFraudAlertConfirmationScrollView)

        // The alert flag is read from the launch intent and given to the presenter before
        // onCancel() runs.
        val isInFraudAlert = CardIntentExtras.isInAlert(intent)
        presenter.setEnabled(isInFraudAlert)

        val description = getString(ResourceIds2.info_description_title)
        binding.descriptionTitle.text = description.fromHtml()

        // Called last, after the content view and binding are ready, so any view callback it
        // triggers finds the views in place.
        presenter.onCancel()
    }

    override fun showItem(titleRes: Int, item: Message) {
        with(binding) {
            messageText.text = item.resolveToString(this@CardFraudAlertInfoActivity)
            actionButton.text = getString(titleRes)
            // The block passed with actionButton forwards to onDockClick, which calls
            // presenter.onConfirm().
            b.C(actionButton) {
                onDockClick()
            }
        }
    }

    override fun showMessage(text: String) {
        // The text is both a dialog argument and a format argument of contact_fraud_message.
        showCallDialog(text, getString(ResourceIds2.empty_string),
                getString(ResourceIds2.contact_fraud_legal_notice), getString(ResourceIds2.contact_fraud_message, text))
    }

    override fun hideLoading() {
        openContactHome()
    }

    /**
     * Replaces the description with the in-alert text, parsed as HTML.
     */
    override fun showEmptyState() {
        val descriptionText = getString(ResourceIds2.info_description_in_alert)
        binding.description.text = descriptionText.fromHtml()
    }

    /**
     * Despite its name, this only replaces the description with the limited-usage HTML text and
     * does not finish the activity.
     */
    override fun close() {
        val message = getString(ResourceIds2.info_description_limited)
        binding.description.text = message.fromHtml()
    }

    private fun onDockClick() {
        presenter.onConfirm()
    }
}
