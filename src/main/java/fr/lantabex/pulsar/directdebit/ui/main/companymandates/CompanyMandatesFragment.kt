/*
 * Shows the company mandates of one account as a list and sends the user's actions on to other
 * screens. newInstance puts the account id in the arguments, and it reaches the view model as a
 * Koin parameter. A content state from the view model stops the loading shimmer once its current
 * cycle ends, then rebuilds the list and shows the dock when mandate creation is allowed. An error
 * state hides both. Effects open the detail, search or filter flows through the hosting
 * DirectDebitMainActivity or show an error dialog, and each resume tells the view model the page
 * loaded.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitCompanyMandatesFragmentBinding
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.ui.adapters.InfoBoxAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.BottomSheetOption
import unnamed.CompanyMandateSearchItem
import unnamed.CompanyMandatesContent2
import unnamed.CompanyMandatesEffect
import unnamed.CompanyMandatesError
import unnamed.ItemAdapter
import unnamed.TextInfoViewHolder
import unnamed.TextModelItem
import unnamed.TextPairBinder
import unnamed.TitledItemDelegate
import unnamed.PaymentMethodTitleItem
import unnamed.addIncludedLayouts
import unnamed.createSingleButtonDialog
import unnamed.EmptyState5
import unnamed.GoToDetailAction
import unnamed.GoToCompanyMandatesSearchAction
import unnamed.launchCompanyMandateCreate
import unnamed.launchCompanyMandateDetail
import unnamed.launchCompanyMandatesFilter
import unnamed.launchCompanyMandatesSearch
import unnamed.viewBinding

/**
 * Main screen to display the company mandates.
 *
 */
class CompanyMandatesFragment : MviFragment(R.layout.direct_debit_company_mandates_fragment) {

    private val binding: DirectDebitCompanyMandatesFragmentBinding by viewBinding(
        DirectDebitCompanyMandatesFragmentBinding::bind
    )

    private val accountIdArgument: String by lazy {
        // If the arguments or the key are missing, or newInstance got a null id, this falls back
        // to an empty string.
        arguments?.getString(ARGUMENT_ACCOUNT_ID) ?: ""
    }

    /**
     * Resolved lazily, so the arguments are first read when the view model is first used, which is
     * in onViewCreated.
     */
    private val viewModel: CompanyMandatesViewModel by viewModel {
        parametersOf(accountIdArgument)
    }

    /**
     * The when has no else branch, so each new CompanyMandateItem variant needs a branch here
     * before this compiles.
     */
    private fun createAdapterItem(item: CompanyMandateItem): BaseItem<out CompanyMandateItem> =
        when (item) {
            is CompanyMandateItem.EmptyStateItem -> TextInfoViewHolder(item)
            is CompanyMandateItem.InfoBox -> {
                // The info box action is only offered when the item carries a text for it
                val onActionClicked: (() -> Unit)? = if (item.subtitle != null) {
                    { viewModel.onMandateServiceExplanationClicked() }
                } else {
                    null
                }
                InfoBoxAdapter(item, onActionClicked)
            }
            is CompanyMandateItem.EmptyList -> TextPairBinder(item)
            is CompanyMandateItem.Label -> TextModelItem(item)
            is CompanyMandateItem.CompanyMandate -> unnamed.CompanyMandateItem(item, ::onMandateClicked)
            is CompanyMandateItem.SearchAndFilter -> {
                // Search and filter taps go straight to the view model, which answers with
                // navigation effects handled in onViewCreated.
                CompanyMandateSearchItem(
                    item,
                    viewModel::onSearchClicked,
                    viewModel::onFilterClicked
                )
            }
            is CompanyMandateItem.Title -> PaymentMethodTitleItem(item)
            is CompanyMandateItem.Error -> TitledItemDelegate(item)
        }

    private fun renderMandates(mandates: List<CompanyMandateItem>) = with(binding.companyMandateRecyclerView) {
        // Every content state replaces the whole adapter with newly mapped items; nothing is
        // diffed against the previous list.
        adapter = ItemAdapter(mandates.map {
            createAdapterItem(it)
        })
        // With no item animator, swapping in a new adapter shows no change animations.
        itemAnimator = null
        addIncludedLayouts(R.layout.item_company_mandate)
    }

    private fun onMandateClicked(pageState: CompanyMandateUIModel) {
        // The tag carries the mandate's status as localized text, so label must be a string
        // resource id.
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailmandatsinterentreprises",
            "statutOperation" to getString(pageState.status.status.label)
        )
        viewModel.onMandateClicked(pageState)
    }

    private fun showErrorDialog() {
        // With no attached activity the error is dropped and no dialog is shown.
        activity?.let {
            createSingleButtonDialog(
                it,
                R.string.errorTitle,
                R.string.errorMessage,
                BottomSheetOption(getString(R.string.dialog_generic_button_close))
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user returns from a flow started by this
        // screen.
        viewModel.onPageLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A safe cast: under any other host activity, navigation effects and the close button do
        // nothing.
        val mainActivity = activity as? DirectDebitMainActivity
        binding.closeButton.setOnClickListener {
            onCloseClicked(mainActivity, it)
        }

        observeStates(viewModel) { state ->
            when (state) {
                is CompanyMandatesContent2 -> {
                    // The content is drawn only when the shimmer finishes its cycle, so the list
                    // never shows under a running placeholder.
                    binding.shimmering.root.stopAfterCycle {
                        renderMandates(state.mandateEntries)
                        binding.companyMandateRecyclerView.isVisible = true
                        binding.dock.isVisible = state.displayMandateCreate
                    }
                }
                is CompanyMandatesError -> {
                    // On error the shimmer stops at once rather than after its cycle.
                    binding.shimmering.root.stopShimmer()
                    binding.companyMandateRecyclerView.isVisible = false
                    binding.dock.isVisible = false
                }
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is GoToDetailAction -> {
                    mainActivity?.let {
                        it.launchCompanyMandateDetail(
                            effect.companyMandateId,
                            it.consentLauncher
                        )
                    }
                }
                is CompanyMandatesEffect.ShowError -> {
                    showErrorDialog()
                }
                is GoToCompanyMandatesSearchAction -> {
                    mainActivity?.let {
                        it.launchCompanyMandatesSearch(
                            it.consentLauncher
                        )
                    }
                }
                is EmptyState5 -> {
                    mainActivity?.let {
                        it.launchCompanyMandatesFilter(
                            it.consentLauncher
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARGUMENT_ACCOUNT_ID = "ARGUMENT_ACCOUNT_ID"

        fun newInstance(
            accountId: String?
        ) = CompanyMandatesFragment().apply {
            // A null id is stored as null, which accountIdArgument turns into an empty string.
            arguments = bundleOf(ARGUMENT_ACCOUNT_ID to accountId)
        }
    }

    private fun onCloseClicked(activity: DirectDebitMainActivity?, view: View) {
        // Starts the mandate-create flow with the activity's cancelLauncher, and does nothing
        // without a DirectDebitMainActivity host.
        activity?.let {
            it.launchCompanyMandateCreate(
                it.cancelLauncher
            )
        }
    }
}
