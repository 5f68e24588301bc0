/*
 * Shows the disclaimer screen and passes its taps to the presenter. The presenter then calls back
 * into the StepView methods here to hide or show buttons, relabel the locking button or open
 * bottom-sheet dialogs. The presenter is looked up lazily from the dependency scope on first
 * access. Dialog buttons use the BottomSheetDialog actions defined in this package. Every view
 * change reads binding, so these methods need the fragment's view to exist.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.dialPhone
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.Lifecycle
import unnamed.MajorMinor
import unnamed.StepView
import unnamed.Message
import unnamed.attachScrollElevation
import unnamed.createSingleButtonDialog
import unnamed.createTextConfirmDialog
import unnamed.viewBinding

internal class BlockingDisclaimerFragment :
    MvpFragment<StepView, Lifecycle>(R.layout.card_blocking_disclaimer_fragment), StepView {

    /**
     * Built from the fragment's view through DisclaimerBindingFunction; every show method and
     * click listener below reads its views from it.
     */
    private val binding by viewBinding(DisclaimerBindingFunction)

    /**
     * Created once, under a lock, on first access; PresenterInjection passes no qualifier and no
     * parameters to the scope lookup.
     */
    override val presenter: Lifecycle by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        PresenterInjection(this, null, null)
    )

    /**
     * Leaves only the message visible. With the info box, the more-info link and the locking
     * button hidden, onLockTap and onMoreInfoTap can no longer be reached.
     */
    override fun showCancel() {
        binding.blockingDisclaimerInfoBox.visibility = View.GONE
        binding.blockingDisclaimerMoreInfo.visibility = View.GONE
        binding.blockingDisclaimerLocking.visibility = View.GONE
        binding.blockingDisclaimerMessage.visibility = View.VISIBLE
    }

    override fun showDetails(phoneNumberFactory: Message) {
        // Resolved once, so the same text fills the dialog description and is the number dialed.
        val phoneNumber = phoneNumberFactory.resolveToString(requireContext())

        // The major button dials the number and then dismisses; the minor button only closes the
        // dialog through CloseDialogAction.
        createTextConfirmDialog(
            context = requireContext(),
            title = getString(R.string.card_blocking_center),
            description = getString(R.string.card_blocking_center_message, phoneNumber),
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.card_blocking_by_phone_call_button),
                majorAction = { dialog: BottomSheetDialog ->
                    requireContext().dialPhone(phoneNumber)
                    dialog.dismiss()
                },
                minorTitle = getString(R.string.dialog_generic_button_cancel),
                minorAction = CloseDialogAction
            )
        ).show()
    }

    override fun showItem(
        title: Int,
        message: Message,
        actionToPerform: () -> Unit
    ) {
        // Confirm runs actionToPerform through ConfirmDialogAction before dismissing. Cancel
        // dismisses without running it, so the caller's action happens only on confirm.
        createTextConfirmDialog(
            context = requireContext(),
            title = getString(title),
            description = message.resolveToString(requireContext()),
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.default_action_confirm),
                majorAction = ConfirmDialogAction(actionToPerform),
                minorTitle = getString(R.string.dialog_generic_button_cancel),
                minorAction = DismissDialogAction
            )
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the page-load tag each time the view is created.
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_accueil"
        )
        binding.apply {
            dock.attachScrollElevation(scrollView)
            // Each handler takes a View so that its method reference fits setOnClickListener.
            blockingDisclaimerOnlineBlocking.setOnClickListener(this@BlockingDisclaimerFragment::onOnlineBlockingTap)
            blockingDisclaimerPhone.setOnClickListener(this@BlockingDisclaimerFragment::onPhoneTap)
            blockingDisclaimerPhonePrimary.setOnClickListener(this@BlockingDisclaimerFragment::onPhonePrimaryTap)
            blockingDisclaimerLocking.setOnClickListener(this@BlockingDisclaimerFragment::onLockTap)
            blockingDisclaimerMoreInfo.setOnClickListener(this@BlockingDisclaimerFragment::onMoreInfoTap)
        }
    }

    override fun showDone() {
        // Swaps the online and phone buttons for the primary phone button, which leads to the same
        // presenter call.
        binding.blockingDisclaimerOnlineBlocking.visibility = View.GONE
        binding.blockingDisclaimerPhone.visibility = View.GONE
        binding.blockingDisclaimerPhonePrimary.visibility = View.VISIBLE
    }

    override fun showProgress(stringResource: Int) {
        // Only relabels the locking button; its click still goes to onLockTap.
        binding.blockingDisclaimerLocking.text = getString(stringResource)
    }

    /**
     * Same presenter call as onPhoneTap, so the primary and secondary phone buttons behave alike.
     */
    private fun onPhonePrimaryTap(view: View) = presenter.onLoaded()

    /**
     * Goes to presenter.onRetry, which emits the use case's cancel event.
     */
    private fun onOnlineBlockingTap(view: View) = presenter.onRetry()

    private fun onPhoneTap(view: View) = presenter.onLoaded()

    /**
     * presenter.onDismiss either proceeds at once or first asks for confirmation through a
     * showItem dialog.
     */
    private fun onLockTap(view: View) = presenter.onDismiss()

    private fun onMoreInfoTap(view: View) = showMoreInfoDialog()

    /**
     * Handled locally with a single-button dialog; the presenter is not involved.
     */
    private fun showMoreInfoDialog() = createSingleButtonDialog(
        requireContext(),
        R.string.card_blocking_more_info_title,
        R.string.card_blocking_more_info_message
    ).show()

    companion object {

        /**
         * @return a new instance of [BlockingDisclaimerFragment].
         */
        fun newInstance(): BlockingDisclaimerFragment = BlockingDisclaimerFragment()
    }
}
