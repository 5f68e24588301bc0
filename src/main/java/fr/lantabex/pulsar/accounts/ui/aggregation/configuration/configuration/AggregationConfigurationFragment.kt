/*
 * Shows the aggregation configuration screen as a list of bank connection states supplied by an
 * injected presenter, which calls back into the view methods below to show the loader, the list,
 * errors or a file to share. The presenter is built with the activity cache directory. The host
 * activity must implement FragmentNavigator, which is checked in onAttach, and must be an
 * AbstractActivity for the toolbar and finishing calls. A connected bank item opens its own
 * configuration fragment. The other actions start the aggregation flow behind a legal capacity
 * check.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.configuration

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.bank.BankConfigurationFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.io.File
import unnamed.ActivityNavigator
import unnamed.ActivityNavigator2
import unnamed.AggregationConfigurationFragmentBinding
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.configuration.AggregationConfigurationPresenter
import unnamed.AggregationEntryPointItem
import unnamed.AggregationStep
import unnamed.AppConfiguration
import unnamed.BankConnectionState
import unnamed.FragmentNavigator
import unnamed.AggregationConfigurationView
import unnamed.ItemAdapter
import unnamed.AggregationConfigurationPresenterContract
import unnamed.SecurPassLayouts
import unnamed.StringRes
import unnamed.SyncStatusItem
import unnamed.TitleRes
import unnamed.TransitionAnimations
import unnamed.addDecoration
import unnamed.finishWithResult
import unnamed.shareFile
import unnamed.createSingleButtonDialog
import unnamed.viewBinding
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.inject

class AggregationConfigurationFragment :
        MvpFragment<AggregationConfigurationView, AggregationConfigurationPresenterContract>(SecurPassLayouts.aggregation_configuration_fragment),
        AggregationConfigurationView {

    override val titleResId = TitleRes.aggregation_configuration

    /**
     * Set in onAttach and used later by list item click handlers, so it is always assigned before
     * any item can be clicked.
     */
    private lateinit var navigator: FragmentNavigator

    private val binding by viewBinding(AggregationConfigurationFragmentBinding::bind)

    /**
     * Created once with the fragment and attached to the list again each time the view is created.
     */
    private val adapter = ItemAdapter<BankConnectionState>()

    private val configuration: AppConfiguration by inject()

    /**
     * Resolved lazily on first access; because the parameter calls requireActivity, first access
     * before attach throws.
     */
    override val presenter: AggregationConfigurationPresenterContract by inject {
        parametersOf(requireActivity().cacheDir)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentNavigator fails here at attach instead of at the
        // first item click.
        navigator = context as? FragmentNavigator ?: throw IllegalStateException(
                "This fragment should be pushed from a \"FragmentNavigation\" object"
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from a pushed bank configuration
        // fragment.
        presenter.navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(activity as AbstractActivity) {
            configureToolbar(false, true)
            supportActionBar?.setTitle(StringRes.aggregation_configuration_title)
        }
        binding.bankConnections.adapter = adapter
        binding.bankConnections.addDecoration(showLast = false)
        // Passes a fixed key to the presenter each time the view is created, so it repeats after a
        // view is recreated.
        presenter.showMessage("comptes_application_Pageload_configurertousmescomptes")
    }

    override fun showAttachments(items: List<BankConnectionState>) {
        // The list is replaced only inside the loader's hide callback, and then made visible
        // again, undoing what showLoader hid.
        binding.loader.hide {
            adapter.updateItems(items.map { item ->
                when (item) {
                    is BankConnectionState.BankConnection -> SyncStatusItem(item) {
                        // A click replaces the current fragment with that bank's configuration,
                        // passing its realm id and its bank name resolved with the current
                        // context.
                        navigator.replace(
                                BankConfigurationFragment.newInstance(
                                        item.aggregationRealmId,
                                        item.bankName.resolveToString(requireContext())
                                ),
                                TransitionAnimations.enter,
                                TransitionAnimations.exit,
                                TransitionAnimations.pop_enter,
                                TransitionAnimations.pop_exit,
                                true
                        )
                    }
                    is BankConnectionState.Empty -> AggregationEntryPointItem(
                            model = item,
                            configuration = configuration,
                            entryPointClicked = { presenter.showLoading() },
                            termOfUseClicked = {
                                binding.toaster.showResourceMessage(StringRes.loading)
                                presenter.hideLoading()
                            }
                    )
                }
            })
            binding.bankConnections.isVisible = true
        }
    }

    override fun showLoader() {
        binding.bankConnections.isVisible = false
        binding.loader.showRes(StringRes.loading)
    }

    override fun showFile(file: File) {
        binding.toaster.dismiss()
        // Dismisses any visible toaster message first, then shares the file with the activity as a
        // PDF.
        requireActivity().shareFile(file, "application/pdf")
    }

    override fun onCameraClick() {
        // Starts the flow at the tutorial step. onBack uses the same title but the bank list step.
        startAggregationFlow(AggregationStep.AGGREGATION_TUTORIAL, getString(StringRes.aggregation_entry_point_add_bank))
    }

    override fun showError() {
        binding.toaster.showMessageResource(StringRes.toaster_error)
    }

    override fun showLoading() {
        (requireActivity() as AbstractActivity).finishWithResult()
    }

    override fun hideLoading() {
        binding.loader.showErrorRes(StringRes.loader_error_title, StringRes.loader_error_message)
    }

    override fun onRetry() {
        createSingleButtonDialog(requireContext(), StringRes.retry_dialog_message).show()
    }

    override fun onBack() {
        startAggregationFlow(AggregationStep.AGGREGATION_BANK_LIST, getString(StringRes.aggregation_entry_point_add_bank))
    }

    private fun startAggregationFlow(aggregationStep: AggregationStep, scanIntentTitle: String) {
        // The chosen step is passed as the destination of the legal capacity check, with the given
        // title overriding the default.
        ActivityNavigator2.openLegalCapacityCheck(
                activity = requireActivity(),
                destination = aggregationStep,
                overrideTitle = scanIntentTitle
        )
    }

    companion object {

        /**
         * Takes no arguments, since all dependencies come from injection and the hosting activity.
         */
        fun newInstance(): AggregationConfigurationFragment {
            return AggregationConfigurationFragment()
        }
    }
}
