/*
 * Drives the insurance simulations screen through SimulationsContract. Each onResume asks the
 * presenter to refresh, and the presenter replies through the OperationView callbacks here.
 * showSuccess first clears the screen. Then showItems, setSelectable or hideProgress reveals the
 * list, the empty panel or the not-eligible panel once the shimmer finishes its cycle. Taps go
 * back to the presenter, which calls showError or showDetails to navigate through stepUpFlow.
 */
package fr.lantabex.pulsar.insurancesblue.ui.simulations

import android.view.View
import fr.lantabex.pulsar.insurancesblue.databinding.InsurancesSimulationsFragmentBinding
import fr.lantabex.pulsar.insurancesblue.ui.hub.InsurancesBlueHubActivity
import unnamed.SimulationItemEntry
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ItemAdapter
import unnamed.ImageTextItem
import unnamed.SimulationsContract
import unnamed.OperationView
import unnamed.LayoutIds
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.SimulationListEntry
import unnamed.SectionTitleEntry
import unnamed.SectionTitleItem
import unnamed.StringIds
import unnamed.attachScrollElevation
import unnamed.startInsurances
import unnamed.viewBinding

class SimulationsFragment : MvpFragment<OperationView, SimulationsContract>(
    layoutResId = LayoutIds.insurances_simulations_fragment
), OperationView {

    companion object {
        fun newInstance() = SimulationsFragment()
    }

    private val binding by viewBinding(InsurancesSimulationsFragmentBinding::bind)

    override val presenter: SimulationsContract by inject()

    /**
     * Opens the new-subscription flow as a modal for result, reached through
     * presenter.showContent. The cast requires the host to be InsurancesBlueHubActivity, otherwise
     * it throws ClassCastException.
     */
    override fun showError() {
        stepUpFlow.navigateToForResult(
            requireActivity(),
            NavigationKey.SUBSCRIPTION_INSURANCE,
            (requireActivity() as InsurancesBlueHubActivity).resultLauncher,
            NavigationParameters(isModal = true)
        )
    }

    /**
     * Resumes an existing simulation: productType and propositionId identify it to the consult
     * screen, and the result returns through the hub activity's launcher.
     */
    override fun showDetails(simulationItemEntry: SimulationItemEntry) {
        with(simulationItemEntry) {
            requireActivity().startInsurances(
                configuration = stepUpFlow,
                productTypeCodeString = productType,
                propositionIdString = propositionId,
                navigationKey = NavigationKey.INSURANCES_SIMULATIONS_CONSULT,
                launcher = (requireActivity() as InsurancesBlueHubActivity).resultLauncher
            )
        }
    }

    /**
     * Runs before each load, so every later callback starts from a blank screen. Unlike the other
     * callbacks, it stops the shimmer at once.
     */
    override fun showSuccess() {
        binding.recyclerView.visibility = View.GONE
        binding.noContent.root.visibility = View.GONE
        binding.noEligible.root.visibility = View.GONE

        binding.shimmeringView.shimmeringLayout.stopShimmer()
    }

    /**
     * Runs on every return to the screen, so the content is rebuilt each time.
     */
    override fun onResume() {
        super.onResume()
        presenter.hideProgress()
    }

    override fun showItems(simulations: List<SimulationListEntry>) {
        // Content is swapped in only after the shimmer's current cycle ends. Section titles become
        // header rows, and simulation entries become tappable rows that call onOpenSimulation.
        binding.shimmeringView.shimmeringLayout.stopAfterCycle {
            val items = simulations.map {
                when (it) {
                    is SectionTitleEntry -> SectionTitleItem(it)
                    is SimulationItemEntry -> ImageTextItem(it) { item ->
                        presenter.onOpenSimulation(item)
                    }
                }
            }

            with(binding.recyclerView) {
                adapter = ItemAdapter(items)
                visibility = View.VISIBLE
            }

            binding.dock.visibility = View.VISIBLE

            binding.dock.attachScrollElevation(binding.recyclerView)

            binding.newSimulationButton.setOnClickListener {
                presenter.showContent()
            }

            binding.noContent.root.visibility = View.GONE
        }
    }

    /**
     * Reached when the session has no trackingId; the panel's button leads to the agency contact
     * detail.
     */
    override fun hideProgress() {
        binding.shimmeringView.shimmeringLayout.stopAfterCycle {
            with(binding.noEligible) {
                root.visibility = View.VISIBLE
                contactButton.setOnClickListener {
                    stepUpFlow.navigateTo(requireActivity(), NavigationKey.CONTACT_AGENCY_DETAIL)
                }
            }
        }
    }

    override fun setSelectable(displaySimulation: Boolean) {
        binding.shimmeringView.shimmeringLayout.stopAfterCycle {
            with(binding.noContent) {
                dock.attachScrollElevation(scrollView)
                root.visibility = View.VISIBLE
                title.text = getString(StringIds.insurances_simulations_empty)
                detail.visibility = View.GONE
                // When displaySimulation is false, the dock is hidden and no listener is attached,
                // so the empty panel offers no way to start a simulation.
                dock.visibility = if (displaySimulation.not()) View.GONE else View.VISIBLE

                if (displaySimulation) {
                    newSimulationButton.setOnClickListener {
                        presenter.showContent()
                    }
                }
            }
        }
    }

}
