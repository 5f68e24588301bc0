/*
 * Shows the user's requests as a list, driven by MyRequestPresenter through the MyRequestView
 * callbacks. newInstance writes three arguments: the request id and notification flag are read
 * when the presenter is injected, and the title flag is read in onViewCreated. The display
 * switches between a shimmer placeholder, the item list, an empty block and an error block. Both
 * showContentState and refresh apply their visibility changes and hide the loader only after the
 * shimmer finishes its cycle. Navigation requests from the presenter open detail screens on the
 * host activity, and a host that implements ProgressListener is told when a swipe refresh starts.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.MyRequestsFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActionCallbacks
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.MyRequestPresenter
import unnamed.MyRequestView
import unnamed.ProgressListener
import unnamed.SealedBase
import unnamed.openMyRequestDetail
import unnamed.openHomeLoanDetail
import unnamed.viewBinding

class MyRequestsFragment :
    MvpFragment<MyRequestView, MyRequestPresenter>(R.layout.my_requests_fragment),
    MyRequestView,
    ActionCallbacks {

    private val binding: MyRequestsFragmentBinding by viewBinding(MyRequestsFragmentBinding::bind)

    /**
     * The presenter is resolved lazily, so the arguments are read on first access; a missing
     * bundle passes null for both parameters.
     */
    override val presenter: MyRequestPresenter by inject {
        parametersOf(
            arguments?.getString("MY_REQUEST_ID"),
            arguments?.getBoolean("IS_FROM_NOTIFICATION")
        )
    }

    private var progressListener: ProgressListener? = null

    private val itemsAdapter = ItemAdapter<SealedBase>()

    /**
     * Marks the host as busy when the user swipes; the spinner is turned off again in showEmpty.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        binding.refreshLayout.isRefreshing = true
        progressListener?.setBusy(true)
    }

    companion object {

        fun newInstance(
            displayTitle: Boolean,
            requestId: String,
            isFromNotification: Boolean
        ) = MyRequestsFragment().apply {
            arguments =
                Bundle().apply {
                    putBoolean("SUBSCRIPTION_MANAGEMENT_DISPLAY_FRAGMENT_TITLE_ARGUMENT_KEY", displayTitle)
                    putString("MY_REQUEST_ID", requestId)
                    putBoolean("IS_FROM_NOTIFICATION", isFromNotification)
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements ProgressListener is kept; otherwise a swipe updates the
        // spinner alone.
        if (context is ProgressListener) {
            progressListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title shows only when the argument is present and true; a missing bundle or key
        // hides it.
        binding.myRequestsTitle.isVisible =
            arguments?.getBoolean("SUBSCRIPTION_MANAGEMENT_DISPLAY_FRAGMENT_TITLE_ARGUMENT_KEY") == true
        binding.myRequestItems.adapter = itemsAdapter
        binding.refreshLayout.setOnRefreshListener(refreshListener)
    }

    override fun showProgress() {
        binding.shimmeringLayout.showProgress()
    }

    override fun hideProgress() {
        // The presenter calls this when the purchase list is empty, so it shows the empty block
        // and hides the list.
        showContentState(false)
    }

    override fun showError() {
        // The shimmer is hidden at once, without waiting for its cycle to end.
        binding.shimmeringLayout.isVisible = false
        binding.loader.showRes()
    }

    override fun refresh() {
        binding.apply {
            // Once the shimmer cycle ends, the error block is shown and the empty block and list
            // are hidden.
            shimmeringLayout.stopAfterCycle {
                errorMessage.root.isVisible = true
                noContent.root.isVisible = false
                myRequestItems.isVisible = false
                loader.hide()
            }
        }
    }

    override fun showEmpty() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onConfirm() {
        // Confirming runs the presenter's start again, which picks the state anew from the use
        // case.
        presenter.start()
    }

    private fun showContentState(isDisplayMyRequestsItems: Boolean) {
        binding.apply {
            shimmeringLayout.stopAfterCycle {
                errorMessage.root.isVisible = false
                noContent.root.isVisible = !isDisplayMyRequestsItems
                myRequestItems.isVisible = isDisplayMyRequestsItems
                loader.hide()
            }
        }
    }

    override fun onDismiss() {
        // Returns to the shimmer with all three content blocks hidden.
        showProgress()
        binding.errorMessage.root.isVisible = false
        binding.noContent.root.isVisible = false
        binding.myRequestItems.isVisible = false
    }

    /**
     * Navigation
     */
    override fun showTitle(myRequestId: String) {
        requireActivity().openMyRequestDetail(myRequestId)
    }

    override fun showDialog(myRequestId: String, homeLoanFolderId: String, productCode: Int) {
        requireActivity().openHomeLoanDetail(myRequestId, homeLoanFolderId, productCode)
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Views
     */
    override fun showCards(myRequestItems: List<BaseItem<out SealedBase>>) {
        // Switches to the list state before the adapter receives the new items.
        showContentState(true)
        itemsAdapter.replaceAll(myRequestItems)
    }
}
