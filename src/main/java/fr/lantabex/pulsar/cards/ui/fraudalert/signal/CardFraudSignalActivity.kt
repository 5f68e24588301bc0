/*
 * Shows the card fraud-alert screen, where the user can oppose the card, keep it in a limited
 * state or call the fraud center, and forwards each choice to FraudSignalContract. The presenter
 * answers through the TransferScreen methods and picks one of two layouts: showFieldError for the
 * keep-card variant, or showOption for opposition only. It can then add a call prompt through
 * showDialog. Confirming the keep choice shows the loader and submits the decision; the screen
 * then navigates after a delay in dismissLoading, or swaps the loader for an error in clearForm.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.signal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.b
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.showCallDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.utils.createBulletString
import unnamed.ActionOptions
import unnamed.CardNavigator
import unnamed.DrawableIds
import unnamed.FraudModalBinding
import unnamed.FraudSignalBinding
import unnamed.Message
import unnamed.MessageOptions
import unnamed.NavigationKey
import unnamed.ResourceIds2
import unnamed.TagCategory
import unnamed.TransferScreen
import unnamed.FraudSignalContract
import unnamed.attachScrollElevation
import unnamed.scope
import unnamed.fromHtml
import unnamed.fromResource
import unnamed.getIntParam
import unnamed.createViewDialog

class CardFraudSignalActivity : MvpActivity<TransferScreen, FraudSignalContract>(), TransferScreen {
    /**
     * Resolved from scope() on first access under a lock, so checkBlocking in onInit and every
     * later callback share one presenter instance.
     */
    override val presenter: FraudSignalContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(FraudSignalContract::class, null, null)
    }

    /**
     * Inflated once on first use without locking; every method reads its views from this single
     * binding, which onInit installs with setContentView.
     */
    private val binding: FraudSignalBinding by lazy(LazyThreadSafetyMode.NONE) {
        FraudSignalBinding.inflate(layoutInflater)
    }

    /**
     * Builds the dialog texts, putting the phone number into the button label, then passes them to
     * the showCallDialog extension of the same name.
     */
    private fun showCallDialog(contactPhone: String, view: View) {
        val title = getString(ResourceIds2.empty_string)
        val message = getString(ResourceIds2.card_contact_fraud_legal_notice)
        val yesCall = getString(ResourceIds2.card_contact_fraud_call_button, contactPhone)

        showCallDialog(contactPhone, title, message, yesCall)
    }

    /**
     * Passes the call button to b.C again, this time with a lambda that opens the call dialog for
     * this phone; onInit had passed it a lambda that navigates to the contact screen. The call
     * label is also repeated as a bullet in the keep section.
     */
    override fun showDialog(phone: String, message: String) {
        binding.callButton.text = getString(ResourceIds2.doubt_removal_call_crc)
        b.C(binding.callButton) { showCallDialog(phone, it) }
        binding.keepFragment.callInfoText.text = getString(ResourceIds2.doubt_removal_call_crc).createBulletString()
        binding.shouldCallFraudCenter.text = message
    }

    /**
     * Runs after a successful decision. It waits CARD_PRISME_DELAY seconds, with 3 as the fallback
     * given to getIntParam (3 * 1000 = 3000 ms), then hides the loader. Navigation sits in hide's
     * callback, so it only starts once the loader is hidden.
     */
    override fun dismissLoading() {
        // The configured delay is expressed in seconds
        val delay = configuration.getIntParam(
            TagCategory.CARD_PRISME_DELAY, 3
        ) * 1000L

        // Posting to the main looper keeps the view work on the UI thread, whichever thread calls
        // this method.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.loader.hide { CardNavigator.openManageInvalidate(this, true) }
        }, delay)
    }

    /**
     * Order matters: the content view and toolbar come first, then checkBlocking, which may hide
     * the opposition button through hideRetry, and only then are the buttons passed to b.C.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        binding.cardFraudButtonContainer.attachScrollElevation(binding.scroll)

        // Page-load analytics tag, sent on each onInit.
        tagger.tag("moyensdepaiement_application_Pageload_moyensdepaiement_leveededoute_choixpourlasuite")

        presenter.checkBlocking()

        b.C(binding.callButton) { configuration.navigate(this, NavigationKey.CONTACT_MAIN) }

        b.C(binding.oppositionButton) { onOppositionClicked() }

        b.C(binding.keepButton) { showLimitationSheet() }
    }

    private fun onOppositionClicked() {
        presenter.onOpposition()
    }

    /**
     * Inflates a fresh modal binding on each call, so each sheet gets its own confirm and cancel
     * lambdas bound to its own dialog.
     */
    private fun showLimitationSheet() {
        tagger.tag("moyensdepaiement_application_Pageload_moyensdepaiement_leveededoute_modaleconfirmationlimitation")

        val bottomSheetBinding = FraudModalBinding.inflate(layoutInflater)

        val bottomSheetDialog = createViewDialog(
            this, bottomSheetBinding.root
        )

        bottomSheetBinding.descriptionEnd.text = getString(ResourceIds2.fraud_bottom_sheet_description_end).fromHtml()

        b.C(bottomSheetBinding.confirmButton) {
            confirmLimitation(bottomSheetDialog)

        }

        b.C(bottomSheetBinding.cancelButton) { dismissSheet(bottomSheetDialog) }

        bottomSheetDialog.show()
    }

    /**
     * The loader is shown before the request. onLimitationConfirmed only sends the click tag;
     * confirmAlert submits the decision, and its outcome later calls dismissLoading or clearForm,
     * both of which hide the loader. The sheet closes right away rather than waiting for the
     * result.
     */
    private fun confirmLimitation(bottomSheetDialog: BottomSheetDialog) {

        binding.loader.showRes()

        presenter.onLimitationConfirmed()
        presenter.confirmAlert()

        bottomSheetDialog.dismiss()
    }

    private fun dismissSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Hides the opposition button; checkBlocking calls this when neither the blocking feature nor
     * online blocking is available.
     */
    override fun hideRetry() {
        binding.oppositionButton.visibility = View.GONE
    }

    /**
     * Fills the keep-card layout used when CARD_FEATURE_KEEP_LIMITED_CARD is on. The fraud-center
     * text is visible only for a non-empty message, so a null messageOption hides it. The plain
     * opposition text is hidden, and its content goes into the opposition bullet instead.
     */
    override fun showFieldError(callInfo: Int, buttonLabelId: Int, messageOption: String?) {
        binding.shouldCallFraudCenter.visibility = if (messageOption.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.shouldCallFraudCenter.text = messageOption

        binding.opposition.visibility = View.GONE
        binding.oppositionBullet.setDescription(getString(ResourceIds2.fraud_signal_opposition_bullet).fromHtml())

        binding.keepFragment.keepCardBullet.setDescription(getString(ResourceIds2.fraud_signal_keep_card_bullet).fromHtml())
        binding.keepFragment.list1.text = getString(ResourceIds2.fraud_signal_list1).createBulletString()
        binding.keepFragment.list2.text = getString(ResourceIds2.fraud_signal_list2).createBulletString()
        binding.keepFragment.listBold1.text = getString(ResourceIds2.fraud_signal_list_bold1).createBulletString()
        binding.keepFragment.callInfoText.text = getString(callInfo).createBulletString()

        binding.callButton.text = getString(buttonLabelId)
    }

    /**
     * Opens the blocking flow for this card; the presenter calls it from onOpposition only when a
     * card id exists.
     */
    override fun showMessage(cardId: String) {
        CardNavigator.openBlockingFromDoubtRemoval(this, cardId)
    }

    /**
     * Same loader-then-submit steps as confirmLimitation, but without the sheet or the click tag.
     */
    override fun showStepUpSuccess() {
        binding.loader.showRes()
        presenter.confirmAlert()
    }

    /**
     * Opposition-only layout: it re-anchors the content under the opposition text, hides the keep
     * section, bullet, recommendation and keep button, then shows the opposition text.
     */
    override fun showOption(buttonLabelId: Int, fraudCenterInfo: Message) {

        // Anchor the following content below the opposition text
        (binding.contentBelowOpposition.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
            binding.opposition.id

        // A change made directly to layoutParams only takes effect after a new layout pass.
        binding.contentBelowOpposition.requestLayout()

        binding.keepFragment.root.visibility = View.GONE
        binding.oppositionBullet.visibility = View.GONE
        binding.recommendation.visibility = View.GONE
        binding.keepButton.visibility = View.GONE
        binding.opposition.text = getString(ResourceIds2.fraud_signal_opposition_bullet).fromHtml()
        binding.shouldCallFraudCenter.text = fraudCenterInfo.resolveToString(this)

        binding.callButton.text = getString(buttonLabelId)

        binding.opposition.visibility = View.VISIBLE
    }

    /**
     * Called when the decision request fails. Once the loader is hidden, it shows a generic error
     * whose primary action navigates to the manage-cards screen.
     */
    override fun clearForm() {
        binding.loader.hide {
            displayGenericMessage(
                messageOptions = MessageOptions(
                    title = fromResource(ResourceIds2.fraud_signal_error_title),
                    message = fromResource(ResourceIds2.fraud_signal_error_description),
                    illustration = DrawableIds.error_illustration
                ), actionOptions = ActionOptions(
                    primaryAction = { configuration.navigate(this@CardFraudSignalActivity, NavigationKey.CARDS_MANAGE) },
                    primaryActionName = fromResource(ResourceIds2.manage_cards)
                )
            )
        }
    }
}
