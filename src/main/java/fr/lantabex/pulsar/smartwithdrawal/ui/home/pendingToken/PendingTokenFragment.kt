/*
 * Shows pending tokens in a list with two action buttons and simple dialogs. Clicks go to the
 * injected PendingTokenActions presenter, which calls back the view methods here. Several
 * callbacks start other screens through the single activityLauncher. Its result handler always
 * reloads through presenter.onRetry and, for one result code, also switches the home activity to
 * its second tab. The empty state is toggled through setRefreshing.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.home.pendingToken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.smartwithdrawal.ui.home.SmartWithdrawalHomeActivity
import fr.lantabex.pulsar.ui.recyclerview.SmoothLayoutManager
import org.koin.android.ext.android.inject
import unnamed.ItemAdapter
import unnamed.SmartwithdrawalPendingTokenFragmentBinding
import unnamed.PendingTokenView
import unnamed.PassThroughIntentContract
import unnamed.PendingTokenActions
import unnamed.R
import unnamed.SmartWithdrawalTokenItem
import unnamed.SmartWithdrawalTokenModel
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.startTokenDetail
import unnamed.createSimpleDialog
import unnamed.startContact
import unnamed.startTokenCreation
import unnamed.startSubscription
import unnamed.viewBinding

class PendingTokenFragment : MvpFragment<PendingTokenView, PendingTokenActions>(), PendingTokenView {

    private val titleRes: Int = R.string.smartwithdrawal_pending_token_title

    override val presenter: PendingTokenActions by inject()

    /**
     * The launcher is registered as a field initializer, which runs while the fragment is
     * constructed, before it starts, as registerForActivityResult requires. Result code 1 reloads
     * and opens the second tab, code 2 only reloads, and any other code does nothing.
     */
    private val activityLauncher = registerForActivityResult(PassThroughIntentContract()) {
        when (it.resultCode) {
            1 -> {
                presenter.onRetry()
                homeActivity?.openSecondTab()
            }
            2 -> presenter.onRetry()
        }
    }

    private val binding by viewBinding(SmartwithdrawalPendingTokenFragmentBinding::bind)

    private val adapter = ItemAdapter<SmartWithdrawalTokenModel>()

    /**
     * This is null when the fragment is detached or hosted by another activity, so the safe call
     * above skips openSecondTab in those cases.
     */
    private val homeActivity: SmartWithdrawalHomeActivity?
        get() = activity as? SmartWithdrawalHomeActivity

    companion object {
        fun newInstance(): PendingTokenFragment = PendingTokenFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.smartwithdrawal_pending_token_fragment, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.run {
            recyclerViewPendingToken.also {
                it.adapter = adapter
                it.layoutManager = SmoothLayoutManager(requireContext())
                it.addDecoration()
            }

            primaryButton.setOnClickListener { presenter.onCreateToken() }
            secondaryButton.setOnClickListener { presenter.checkEligibility() }

            // The dock's elevation follows the list's scroll position.
            dock.attachScrollElevation(recyclerViewPendingToken)
        }
    }

    /**
     * A true value shows only the list and a false value shows only the icon and title.
     */
    override fun setRefreshing(hasTokens: Boolean) {
        binding.run {
            informationIcon.isVisible = !hasTokens
            informationTitle.isVisible = !hasTokens
            recyclerViewPendingToken.isVisible = hasTokens
        }
    }

    /**
     * The creation screen is started with activityLauncher, so its result returns to the handler
     * above.
     */
    override fun showLoading() {
        startTokenCreation(activityLauncher)
    }

    override fun hideLoading() {
        showDialog(
            R.string.smartwithdrawal_token_dialog_title,
            R.string.smartwithdrawal_token_dialog_message,
            R.string.smartwithdrawal_dialog_positive_button
        )
    }

    override fun showError() {
        showDialog(
            R.string.smartwithdrawal_dialog_title,
            R.string.smartwithdrawal_error_dialog_message,
            R.string.smartwithdrawal_error_dialog_positive_button
        )
    }

    /**
     * Unlike the history screen, items keep the order the presenter gives.
     */
    override fun showProducts(tokens: List<SmartWithdrawalTokenModel>) {
        adapter.updateItems(tokens.map {
            SmartWithdrawalTokenItem(it, ::handleSelection)
        })
    }

    private fun handleSelection(token: SmartWithdrawalTokenModel) = presenter.onTokenSelected(token)

    /**
     * requireContext throws if the fragment is not attached, so the dialog callbacks must only run
     * while it is attached. Each dialog gets only a positive action label.
     */
    private fun showDialog(title: Int, message: Int, positiveLabel: Int) {
        createSimpleDialog(
            context = requireContext(),
            title = title,
            description = message,
            action = positiveLabel
        ).show()
    }

    override fun showNoticeDialog() {
        showDialog(
            R.string.smartwithdrawal_dialog_title,
            R.string.smartwithdrawal_notice_dialog_message,
            R.string.smartwithdrawal_dialog_positive_button
        )
    }

    /**
     * Starts the subscription screen through the shared launcher, so finishing it can also trigger
     * a reload.
     */
    override fun showRetry() = requireActivity().startSubscription(activityLauncher)

    override fun openTokenDetails() = startTokenDetail(activityLauncher)

    override fun refresh() = requireContext().startContact()

    /**
     * Closing reloads the list through the presenter's onRetry.
     */
    override fun onClose() = presenter.onRetry()
}
