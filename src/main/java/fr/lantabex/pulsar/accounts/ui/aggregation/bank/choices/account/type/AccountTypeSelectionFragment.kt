/*
 * Shows accounts grouped under title rows and lets the user pick a family type and a business type
 * for each account, backed by AggregationAccountTypeSelectionViewModel. The view model reloads
 * accounts on every onResume and emits AggregationAccountTypeSelectionState, whose rows,
 * validation flag and warning flag are applied to the adapter, continue button and warning
 * message. Choices made inside an account row go back to the view model through updateFamilyType
 * and updateBusinessType.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.AggregationAccountTypeSelectionFragmentBinding
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter.AccountTypeAdapter
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter.AccountTypeItem
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter.TitleAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AggregationAccountTypeSelectionState
import unnamed.ItemAdapter
import unnamed.UiResult
import unnamed.attachScrollElevation
import unnamed.viewBinding

class AccountTypeSelectionFragment : MviFragment(R.layout.aggregation_account_type_selection_fragment) {

    /*
     * ViewModel
     */
    private val viewModel: AggregationAccountTypeSelectionViewModel by viewModel()

    /*
     * Binding
     */
    private val binding: AggregationAccountTypeSelectionFragmentBinding by viewBinding(
        AggregationAccountTypeSelectionFragmentBinding::bind
    )

    /*
     * Component
     */
    private val adapter = ItemAdapter<AccountTypeItem>()

    private fun submitItems(items: List<AccountTypeItem>) {
        // The when has no else branch, so the compiler requires a branch for every AccountTypeItem
        // subtype; adding a subtype means adding its row mapping here.
        adapter.updateItems(items.map { item ->
            when (item) {
                is AccountTypeItem.Title -> TitleAdapter(item)
                is AccountTypeItem.Account -> AccountTypeAdapter(
                    model = item,
                    activity = requireActivity(),
                    familyTypes = viewModel.familyTypes,
                    businessTypeCodes = viewModel.businessTypeCodes,
                    onFamilySelected = viewModel::updateFamilyType,
                    onBusinessTypeSelected = viewModel::updateBusinessType
                )
            }
        })
    }

    /*
     * Listener
     */
    private fun onContinueClick(view: View) {
        viewModel.resetSelection()
    }

    /*
     * Lifecycle
     */
    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than onViewCreated fetches accounts again each time the
        // screen returns to the foreground, not only on first display.
        viewModel.loadAccounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // With no item animator, the updateItems call made on each state emission swaps rows
        // instantly instead of running change animations.
        binding.recyclerView.itemAnimator = null

        binding.dock.attachScrollElevation(binding.recyclerView)

        binding.continueButton.setOnClickListener(::onContinueClick)

        // Only AggregationAccountTypeSelectionState is handled; any other UiResult reaching this
        // observer is ignored.
        observeStates(viewModel) { state: UiResult ->
            when (state) {
                is AggregationAccountTypeSelectionState -> {
                    submitItems(state.rows)
                    // Set again on every emission, so the button always follows the latest state's
                    // isValidationEnabled.
                    binding.continueButton.isEnabled = state.isValidationEnabled
                    binding.warningMessage.isVisible = state.isWarningMessageDisplayed
                }
            }
        }
    }

}
