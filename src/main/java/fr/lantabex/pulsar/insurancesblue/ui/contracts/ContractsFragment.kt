/*
 * Renders the insurance contracts list and carries out the navigation that its presenter asks for.
 * The presenter is resolved lazily from the scope. Its callbacks either start screens through
 * stepUpFlow and the hub activity's result launcher or draw the list or empty state once the
 * shimmer stops. Several callbacks cast the activity to InsurancesBlueHubActivity, so the fragment
 * must be hosted there. showEmptyState uses a safe cast instead and does nothing under any other
 * host. Every resume calls presenter.onBack.
 */
package fr.lantabex.pulsar.insurancesblue.ui.contracts

import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.insurancesblue.ui.hub.InsurancesBlueHubActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import unnamed.AccountOperationView
import unnamed.ClickableItemRow
import unnamed.HeaderEntry
import unnamed.InsuranceButtonEntry
import unnamed.InsuranceButtonItem
import unnamed.DetailView2
import unnamed.InsuranceHeaderEntry
import unnamed.TextItemDelegate3
import unnamed.InsuranceItemEntry
import unnamed.InsurancesContractsFragmentBinding
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.R
import unnamed.attachScrollElevation
import unnamed.openInsurances
import unnamed.scope
import unnamed.startInsuranceDetail
import unnamed.startInsurances
import unnamed.viewBinding

class ContractsFragment  :
    MvpFragment<AccountOperationView, DetailView2>(R.layout.insurances_contracts_fragment),
    AccountOperationView {

    /**
     * Lazy, so the scope lookup happens on first access rather than at construction.
     */
    override val presenter: DetailView2 by lazy { scope().get<DetailView2>() }
    private val binding by viewBinding(InsurancesContractsFragmentBinding::bind)

    companion object {
        fun newInstance() = ContractsFragment()
    }

    /**
     * Hides both the list and the empty layout and stops the shimmer, leaving nothing shown.
     */
    override fun hideLoader() {
        binding.recyclerView.isVisible = false
        binding.noContent.root.isVisible = false
        binding.shimmeringView.shimmeringLayout.stopShimmer()
    }

    /**
     * Opens the consult flow and passes the hub's launcher, so the result is delivered to the hub
     * activity.
     */
    override fun showOperationItem(insuranceItemEntry: InsuranceItemEntry) {
        requireActivity().startInsurances(
            stepUpFlow,
            productTypeCodeString = insuranceItemEntry.productTypeCode,
            contractIdString = insuranceItemEntry.contractId,
            navigationKey = NavigationKey.INSURANCES_CONSULT_PEGA,
            launcher = (requireActivity() as InsurancesBlueHubActivity).resultLauncher
        )
    }

    override fun showDetailProcess() {
        // closeOnFinish is true, so the subscription screen closes when its flow finishes.
        stepUpFlow.navigateToForResult(
            requireActivity(),
            NavigationKey.SUBSCRIPTION_INSURANCE,
            (requireActivity() as InsurancesBlueHubActivity).resultLauncher,
            NavigationParameters(closeOnFinish = true)
        )
    }

    override fun showOperationDetail(contractId: String, position: Int) {
        startInsuranceDetail(requireActivity(), contractId, position)
    }

    override fun showFilterResult(insuranceItemEntry: InsuranceItemEntry, navigationKey: NavigationKey) {
        requireActivity().openInsurances(
            stepUpFlow,
            productTypeCodeString = insuranceItemEntry.productTypeCode,
            contractIdString = insuranceItemEntry.contractId,
            navigationKey = navigationKey
        )
    }

    override fun showEmptyState() {
        (activity as? InsurancesBlueHubActivity)?.showSimulationsTab()
    }

    override fun showRetry() {
        stepUpFlow.navigateTo(requireActivity(), NavigationKey.INSURANCES_SERVICES)
    }

    override fun showOperations(insurances: List<HeaderEntry>) {
        binding.shimmeringView.shimmeringLayout.stopAfterCycle {
            // The when expression has no else branch, so it compiles only while these three
            // subtypes cover HeaderEntry. Item rows forward clicks to presenter.showDetails and
            // buttons forward them to openAction.
            val items = insurances.map {
                when (it) {
                    is InsuranceHeaderEntry -> TextItemDelegate3(it)
                    is InsuranceButtonEntry -> InsuranceButtonItem(it, ::openAction)
                    is InsuranceItemEntry -> ClickableItemRow(it, presenter::showDetails)
                }
            }
            binding.recyclerView.apply {
                // A new adapter is built on each call, replacing any list shown before.
                adapter = ItemAdapter(items)
                isVisible = true
            }
        }
    }

    private fun openAction(entry: InsuranceButtonEntry) {
        // Only two keys are handled: services calls onRetry and sinisters calls onClose. Any other
        // key, including null, throws.
        when (entry.navigationKey) {
            NavigationKey.INSURANCES_SERVICES -> presenter.onRetry()
            NavigationKey.INSURANCES_SINISTERS -> presenter.onClose()
            else -> throw IllegalStateException("Unknown NavigationKey")
        }
    }

    override fun setEmptyVisible(displaySimulation: Boolean) {
        // For example, true shows the detail and the dock and sets the description click listener.
        // False hides the detail and removes the dock from layout but sets no listener, so a
        // listener set earlier stays.
        binding.shimmeringView.shimmeringLayout.stopAfterCycle {
            with(binding.noContent) {
                dock.attachScrollElevation(scrollView)
                root.isVisible = true
                detail.isVisible = displaySimulation
                dock.isGone = !displaySimulation
                if (displaySimulation) {
                    tvSupportDescription.setOnClickListener { presenter.showEmpty() }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and each return from a launched
        // screen.
        presenter.onBack()
    }
}
