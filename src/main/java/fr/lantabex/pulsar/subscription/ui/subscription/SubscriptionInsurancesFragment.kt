/*
 * Lists insurance simulation entries in a recycler view and passes taps to the presenter, which
 * calls back into this view to navigate, list items, show a dialog or show a retry panel.
 * Navigation starts the target screen through the step-up flow with an activity-result launcher.
 * When that screen finishes with result code 155, its end message goes to presenter.showTitle,
 * which shows it in a dialog only when it is non-empty. The retry panel's button goes through
 * presenter.showLoading, which opens the agency contact screen.
 */
package fr.lantabex.pulsar.subscription.ui.subscription

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.subscription.R
import fr.lantabex.pulsar.subscription.databinding.SubscriptionInsurancesFragmentBinding
import org.koin.android.ext.android.inject
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.SubscriptionItem
import unnamed.SubscriptionInsurancesView
import unnamed.SubscriptionInsurancesPresenterContract
import unnamed.PegaWebViewLauncher
import unnamed.setLinearLayoutManager
import unnamed.createTextSingleButtonDialog
import unnamed.viewBinding

class SubscriptionInsurancesFragment : MvpFragment<SubscriptionInsurancesView, SubscriptionInsurancesPresenterContract>(R.layout.subscription_insurances_fragment),
    SubscriptionInsurancesView {

    override val presenter: SubscriptionInsurancesPresenterContract by inject()
    private val binding: SubscriptionInsurancesFragmentBinding by viewBinding(
        SubscriptionInsurancesFragmentBinding::bind
    )

    companion object {
        fun newInstance(): SubscriptionInsurancesFragment {
            return SubscriptionInsurancesFragment()
        }
    }

    /**
     * The launcher is a property initializer because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Result code 155 carries a message from the finished form
        if (result.resultCode == 155) {
            // Missing result data gives an empty message, which showTitle then ignores.
            val endFormMessage = result.data?.let { with(PegaWebViewLauncher) { it.getEndFormMessage() } } ?: ""
            presenter.showTitle(endFormMessage)
        }
    }

    override fun showError(message: String) {
        createTextSingleButtonDialog(requireContext(), message).show()
    }

    /**
     * The adapter lives as long as the fragment rather than the view, and it is attached again to
     * each new recycler view in onViewCreated.
     */
    private val adapter = ItemAdapter<SubscriptionInsurancesModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setLinearLayoutManager()
    }

    override fun showItems(items: List<SubscriptionInsurancesModel>) {
        // Each item is bound to presenter::onItemClick, so a tap sends that enum entry back to the
        // presenter.
        val adapterItems = items.map { model ->
            SubscriptionItem(model, presenter::onItemClick)
        }
        adapter.replaceAll(adapterItems)
    }

    override fun navigateTo(navigationKey: NavigationKey) {
        stepUpFlow.navigateToForResult(
            requireActivity(),
            navigationKey,
            resultLauncher
        )
    }

    override fun showRetry() {
        // The error panel is made visible only inside the callback passed to hide, not at once.
        binding.loadingView.hide {
            binding.errorLayout.root.isVisible = true
            // presenter.showLoading responds by calling openContactAgency below, so this button
            // opens the agency contact screen.
            binding.errorLayout.contactAgencyButton.setOnClickListener {
                presenter.showLoading()
            }
        }
    }

    /**
     * This navigation uses no launcher, so no result comes back to onActivityResult from it.
     */
    override fun openContactAgency() {
        stepUpFlow.navigateTo(
            requireActivity(),
            NavigationKey.CONTACT_AGENCY_DETAIL
        )
    }
}
