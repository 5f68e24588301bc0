package fr.lantabex.pulsar.coach.ui.accountselection

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountSelectionBinding
import unnamed.BoundSelectableItem
import unnamed.CheckboxItem2
import unnamed.ItemAdapter
import unnamed.R
import unnamed.SettingsItem
import unnamed.TextItemBinder7
import unnamed.UpdateResultEffect

/**
 * The coach's account choice: the accounts grouped by section, each section checkable and
 * expandable; saving returns RESULT_OK to the screen that opened it, which then reloads.
 */
class AccountSelectionActivity : MviActivity() {

    private val viewModel: AccountSelectionViewModel by viewModel()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { AccountSelectionBinding.inflate(layoutInflater) }

    private val adapter = ItemAdapter<SettingsItem>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(homeAsUp = true)
        binding.recyclerView.adapter = adapter
        binding.saveButton.setOnClickListener { viewModel.onSaveClicked() }

        observeStates(viewModel) { state ->
            when (state) {
                AccountSelectionState.Loading -> binding.loader.showRes()
                is AccountSelectionState.Content -> showContent(state)
                // No section to choose from: the error replaces the list.
                else -> binding.loader.showErrorRes(R.string.error_generic_service_unavailable_message)
            }
        }
        observeEffects(viewModel) { effect ->
            if (effect is UpdateResultEffect) {
                if (effect.hasSucceeded) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    binding.toaster.showMessageResource(R.string.account_selection_save_error)
                }
            }
        }
        viewModel.loadAccounts()
    }

    private fun showContent(state: AccountSelectionState.Content) {
        binding.loader.hide()
        binding.warningMessage.isVisible = state.shouldDisplayWarning
        binding.saveButton.isEnabled = state.canSave
        adapter.replaceAll(state.entries.map { item ->
            when (item) {
                is SettingsItem.Title -> TextItemBinder7(item)
                is SettingsItem.Section -> BoundSelectableItem(item, viewModel::onSectionChecked, viewModel::onSectionExpanded)
                is SettingsItem.Account -> CheckboxItem2(item) { id: String, checked: Boolean -> viewModel.onAccountChecked(id, checked) }
            }
        })
    }
}
