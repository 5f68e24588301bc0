/*
 * Shows a screen for choosing whether transactions are sorted by accounting date or by operation
 * date, and for saving that choice. Radio changes go to the view model, which sends back a
 * Selection state; that state sets the checked button and enables Apply only when the choice
 * differs from the saved one. Apply passes the checked button to the view model. A successful
 * UpdateResult effect closes the screen, and a failed one shows its message.
 */
package fr.lantabex.pulsar.settings.ui.accounts.sort

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.R
import unnamed.TransactionSortBinding
import unnamed.UpdateResult
import unnamed.attachScrollElevation

class TransactionSortActivity : MviActivity() {

	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		TransactionSortBinding.inflate(layoutInflater)
	}

	private val viewModel by viewModel<TransactionSortViewModel>()

	/**
	 * Held in a field so the same listener can be removed and put back around programmatic checks
	 * in renderSortState.
	 */
	private val checkedChangeListener =
		RadioGroup.OnCheckedChangeListener { group, checkedId -> onAccountingChecked(group, checkedId) }

	private fun onAccountingChecked(
		@Suppress("UNUSED_PARAMETER") group: RadioGroup,
		checkedId: Int
	) {
		// Any id other than the accounting button, including -1 for no selection, counts as
		// operation-date sorting.
		val sortByAccounting = checkedId == R.id.accounting
		viewModel.onSelectionChanged(sortByAccounting)
	}

	override fun onViewReady(savedInstanceState: Bundle?) {
		setContentView(binding.root)
		initToolbar(true, true)

		observeViewModel()

		binding.dock.attachScrollElevation(binding.scrollView)
		binding.applyButton.setOnClickListener(::onApplyClicked)
		tagger
			.tag("comptes_application_Pageload_definirtrioperations", *emptyArray())
	}

	/**
	 * Runs on every resume, so returning to the screen reloads the saved preference and resets the
	 * selection to it.
	 */
	override fun onResume() {
		super.onResume()
		viewModel.start()
	}

	private fun observeViewModel() {
		viewModel.observeStates {
			when (it) {
				is TransactionSortState.Loading -> setLoadingVisible(it.isLoading)
				is TransactionSortState.Selection -> renderSortState(it)
			}
		}
		viewModel.observeEffects {
			when (it) {
				is UpdateResult -> {
					if (it.isSuccess) {
						// The screen finishes only after the toaster's dismiss callback runs.
						binding.toaster.dismiss {
							finish()
						}
					} else {
						binding.toaster.showMessage(it.message.resolveToString(this))
					}
				}
			}
		}
	}

	private fun setLoadingVisible(isVisible: Boolean) {
		// A Loading state with false hides the content and dock and shows an error on the loader.
		if (isVisible)
			binding.toaster.showResourceMessage(R.string.common_messageLoading)
		else {
			binding.container.isVisible = false
			binding.dock.isVisible = false
			binding.loader.showErrorRes(R.string.tech_generic_error_title)
		}
	}

	private fun renderSortState(result: TransactionSortState.Selection) {
		// Detaching first stops check() from firing onSelectionChanged, which would emit another
		// Selection and call back here.
		binding.sort.setOnCheckedChangeListener(null)
		val selected = if (result.accounting) R.id.accounting else R.id.operation
		binding.sort.check(selected)
		binding.sort.setOnCheckedChangeListener(checkedChangeListener)
		// For example, saved accounting with operation checked gives true, so Apply is enabled.
		binding.applyButton.isEnabled = result.onSelectionChanged
		showContent()
	}

	private fun showContent() {
		binding.loader.hide {
			binding.container.isVisible = true
			binding.dock.isVisible = true
		}
	}

	private fun onApplyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		// Reads the radio group rather than view model state, so Apply sends exactly what is
		// shown.
		val sortByAccounting = binding.sort.checkedRadioButtonId == R.id.accounting
		viewModel.updatePreference(sortByAccounting)
		val sortByLabel = if (sortByAccounting) "date comptable" else "date operation"
		tagger.tag("comptes_application_Clickevent_definirtrioperations_appliquer", *arrayOf("libelle" to sortByLabel))
	}
}
