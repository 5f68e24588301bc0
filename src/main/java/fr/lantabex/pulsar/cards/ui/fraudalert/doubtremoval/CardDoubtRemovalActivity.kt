/*
 * Shows the fraud-alert doubt removal screen for a card, while CardPresenter decides which state
 * the screen shows by calling back the CardActionsView2 methods. onInit inflates the layout, wires
 * the call button and then asks the presenter to load, using the error flag and fraud entity read
 * from the launching intent. Each state callback changes the texts, icon and visibility of the
 * same views. Several callbacks also replace the call button's click listener, so whichever state
 * runs last decides what that button does.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.doubtremoval

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.showCallDialog
import unnamed.CardNavigator
import unnamed.CardActionsView2
import unnamed.CardDoubtRemovalBinding
import unnamed.CardIntentExtras
import unnamed.CardPresenter
import unnamed.DrawableIds
import androidx.core.content.ContextCompat
import unnamed.NavigationKey
import unnamed.ResourceIds
import unnamed.attachScrollElevation
import unnamed.scope
import unnamed.fromHtml

/**
 * Card doubt removal view
 */
class CardDoubtRemovalActivity : MvpActivity<CardActionsView2, CardPresenter>(), CardActionsView2 {

    /**
     * Resolved from scope() on first access; SYNCHRONIZED locking makes sure only one instance is
     * created even if first accessed from several threads.
     */
    override val presenter: CardPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<CardPresenter>(CardPresenter::class, null, null)
    }

    /**
     * NONE means no locking, so the first access, which inflates the layout, must happen on one
     * thread; onInit makes that first access through setContentView.
     */
    private val binding: CardDoubtRemovalBinding by lazy(LazyThreadSafetyMode.NONE) {
        CardDoubtRemovalBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Page-load tracking tag, sent before any content is shown.
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_leveededoute_alerteoperationinhabituelles"
        )
        setContentView(binding.root)
        binding.doubtRemovalChoice.attachScrollElevation(binding.scrollView)
        // The start and end strings are joined before the HTML is parsed, so markup may span both;
        // showLoaded sets the same text again.
        binding.descriptionDoubtRemoval.text = fromHtml(
            getString(ResourceIds.doubt_removal_description_start) +
                getString(ResourceIds.doubt_removal_description_end)
        )
        binding.callButton.text = getString(ResourceIds.doubt_removal_action)
        // The error flag is read from the intent at click time; showSuccess, displayInfoBox and
        // displayFraudCenterInfo later replace this listener.
        binding.callButton.setOnClickListener {
            presenter.onDoubtRemovalClick(CardIntentExtras.isDoubtRemovalOnError(intent))
        }
        // Must run after the listeners and content are set, since the presenter answers through
        // the view callbacks below.
        presenter.loadDoubtRemoval(
            isDoubtRemovalOnError = CardIntentExtras.isDoubtRemovalOnError(intent),
            fraudDBResponseId = CardIntentExtras.getFraudEntity(intent)
        )
    }

    override fun showCardImage(icon: Bitmap) {
        binding.cardImage.setImageBitmap(icon)
    }

    /**
     * Sets the error variant of the status icon; used only by showLoaded.
     */
    private fun setIconFirst() {
        binding.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(this, DrawableIds.doubt_removal_error_icon)
        )
    }

    /**
     * Sets the success variant of the status icon; used by both success states.
     */
    private fun setIconSecond() {
        binding.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(this, DrawableIds.doubt_removal_success_icon)
        )
    }
    /**
     * Fills the card block and makes it visible; nothing hides it again here.
     */
    override fun showCard(card: Card) {
        with(binding) {
            cardNumber.text = card.lastPanNumbers()
            holderName.text = card.holder.holderName
            productLabel.text = card.productLabel
            doubtRemovalCard.visibility = View.VISIBLE
        }
    }

    /**
     * Inside the block passed to loader.hide, the screen switches to the error icon and error
     * title, and the description is restored.
     */
    override fun showLoaded() {
        binding.loader.hide {
            setIconFirst()
            binding.showDoubtRemovalContent()
            binding.titleDoubtRemoval.text = fromHtml(getString(ResourceIds.doubt_removal_error))
            binding.descriptionDoubtRemoval.text = fromHtml(
                getString(
                    ResourceIds
                        .doubt_removal_description_start
                ) + getString(ResourceIds.doubt_removal_description_end)
            )
        }
    }

    /**
     * The button stops calling presenter.onDoubtRemovalClick and opens phishing prevention
     * instead.
     */
    override fun showSuccess() {
        binding.loader.hide {
            setIconSecond()
            binding.showDoubtRemovalContent()
            binding.titleDoubtRemoval.text = fromHtml(getString(ResourceIds.doubt_removal_title1))
            binding.callButton.text = getString(ResourceIds.doubt_removal_success_action)
            binding.callButton.setOnClickListener {
                CardNavigator.openPhishingPrevention(this@CardDoubtRemovalActivity)
            }
        }
    }

    /**
     * Only the icon and title change, so the call button keeps whatever label and listener it had
     * before.
     */
    override fun showSuccessWithoutAction() {
        binding.loader.hide {
            setIconSecond()
            binding.showDoubtRemovalContent()
            binding.titleDoubtRemoval.text = fromHtml(getString(ResourceIds.doubt_removal_title2))
        }
    }

    /**
     * The contact action sits inside the info box itself; unlike displayInfoBox, the call button
     * and the later link are left untouched.
     */
    override fun displayInfoBoxOnError() {
        binding.infoBox.run {
            visibility = View.VISIBLE
            setTitle(getString(ResourceIds.doubt_removal_info_title))
            setText(getString(ResourceIds.doubt_removal_info_error_text))
            setAction(getString(ResourceIds.doubt_removal_call)) {
                navigator.navigateTo(this@CardDoubtRemovalActivity, NavigationKey.CONTACT_MAIN)
            }
        }
    }

    override fun showError() {
        navigator.navigateTo(this@CardDoubtRemovalActivity, NavigationKey.ACCOUNTS_SYNTHESIS)
    }

    override fun showEmptyState() {
        navigator.navigateTo(this@CardDoubtRemovalActivity, NavigationKey.CARDS_MANAGE)
    }

    /**
     * Shows the loader with the loading message; the activity is not finished.
     */
    override fun close() {
        binding.loader.showRes(ResourceIds.loading_message)
    }

    /**
     * Puts the placeholder drawable on the card image in place of any bitmap set by showCardImage.
     */
    override fun showRetry() {
        binding.cardImage.setImageDrawable(
            ContextCompat.getDrawable(this, DrawableIds.card_placeholder)
        )
    }

    override fun displayInfoBox() {
        binding.infoBox.run {
            visibility = View.VISIBLE
            setTitle(getString(ResourceIds.doubt_removal_info_title))
            setText(getString(ResourceIds.doubt_removal_info_text))
        }
        // Relabels the call button so it opens the main contact screen, and shows the later link,
        // which finishes the activity.
        binding.callButton.setText(getString(ResourceIds.doubt_removal_call))
        binding.callButton.setOnClickListener {
            navigator.navigateTo(this@CardDoubtRemovalActivity, NavigationKey.CONTACT_MAIN)
        }
        binding.doubtRemovalLater.visibility = View.VISIBLE
        binding.doubtRemovalLater.setOnClickListener {
            finish()
        }
    }

    override fun displayFraudCenterInfo(phone: String) {
        binding.infoBox.run {
            visibility = View.VISIBLE
            setTitle(getString(ResourceIds.doubt_removal_info_title))
            setText(getString(ResourceIds.doubt_removal_fraud_center_text))
        }
        // The stored phone number is captured by the listener and handed to the call dialog on
        // each click.
        binding.callButton.setText(getString(ResourceIds.doubt_removal_call_crc))
        binding.callButton.setOnClickListener {
            showCallDialog(
                phoneNumber = phone
            )
        }
        binding.doubtRemovalLater.visibility = View.VISIBLE
        binding.doubtRemovalLater.setOnClickListener {
            finish()
        }
    }

    override fun displayFraudCenterInfoOnError(phone: String) {
        binding.infoBox.run {
            visibility = View.VISIBLE
            setTitle(getString(ResourceIds.doubt_removal_info_title))
            setText(getString(ResourceIds.doubt_removal_fraud_center_error_text))
            // Same call dialog as displayFraudCenterInfo, but reached from the info box action
            // instead of the call button.
            setAction(getString(ResourceIds.doubt_removal_call_crc)) {
                showCallDialog(
                    phoneNumber = phone
                )
            }
        }
    }

    /**
     * Show phone dialog to call with infos about doubt removal
     */
    private fun showCallDialog(phoneNumber: String) {
        // Forwards the number, then three resource strings, the last of which is formatted with
        // the number, to the SDK extension of the same name.
        showCallDialog(
            phoneNumber,
            getString(ResourceIds.empty_string),
            getString(ResourceIds.card_fraud_legal_notice),
            getString(ResourceIds.doubt_removal_call_message, phoneNumber)
        )
    }

    /**
     * Show items for doubt removal success or error on confirmation
     *
     * @receiver CardDoubtRemovalBinding
     */
    private fun CardDoubtRemovalBinding.showDoubtRemovalContent() {
        // Shared by showLoaded, showSuccess and showSuccessWithoutAction; it only turns views on,
        // and none of the code here hides them again.
        titleDoubtRemoval.visibility = View.VISIBLE
        doubtRemovalChoice.visibility = View.VISIBLE
        descriptionDoubtRemoval.visibility = View.VISIBLE
    }
}
