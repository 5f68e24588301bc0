/*
 * Shows one transaction's details as a scrolling list and passes the validate and refuse actions
 * on. onItemClicked turns a TransactionDetail into ContextItem rows, and toAdapterItem maps each
 * row to its adapter item. onViewCreated wires the list and buttons before asking the presenter to
 * load, and validate hands over the transaction stored in the arguments. newInstance has to be
 * used, since getTransaction throws when that argument is absent.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context

import unnamed.setOnSafeClickListener
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.BaseItem
import unnamed.CardInsuranceView
import unnamed.ContextViewHolder
import unnamed.InfoBoxBinder
import unnamed.ItemAdapter
import unnamed.ModelItem2
import unnamed.R
import unnamed.SecurPassContextOutbandOperationFragmentBinding
import unnamed.SecurPassTransaction
import unnamed.TransactionDetail
import unnamed.ValidationPresenterContract
import unnamed.attachScrollElevation
import unnamed.viewBinding

class OutbandOperationFragment : MvpFragment<CardInsuranceView, ValidationPresenterContract>(R.layout.secur_pass_context_outband_operation_fragment), CardInsuranceView {
	/**
	 * Usable only while the view exists, between onViewCreated and view destruction.
	 */
	private val binding: SecurPassContextOutbandOperationFragmentBinding by viewBinding(
		SecurPassContextOutbandOperationFragmentBinding::bind
	)
	private val adapter = ItemAdapter<ContextItem>()

	override val presenter: ValidationPresenterContract by inject()

	/**
	 * The when is exhaustive over the sealed interface, so a new ContextItem subtype needs a
	 * branch here.
	 */
	private fun toAdapterItem(item: ContextItem): BaseItem<out ContextItem> =
		when (item) {
			is ContextItem.EmptyItem -> ModelItem2(item)
			is ContextItem.Title -> ContextViewHolder(item)
			is ContextItem.Infobox -> InfoBoxBinder(item)
			is ContextItem.Text -> TextItemModel(item)
		}

	/**
	 * Rows are appended in order: blank spacer, title, the optional fraud info box, then one text
	 * row per detail; strings are resolved through requireContext, so the fragment must be
	 * attached.
	 */
	override fun onItemClicked(uiData: TransactionDetail) {
		adapter.addItems(listOf(toAdapterItem(ContextItem.EmptyItem)))
		adapter.addItems(listOf(toAdapterItem(ContextItem.Title(uiData.title.resolveToString(requireContext())))))
		if (uiData.fraudInfo.displayFraudInfoBox) {
			adapter.addItems(
				listOf(
					toAdapterItem(
						ContextItem.Infobox(
							label = uiData.fraudInfo.title.resolveToString(requireContext()),
							value = uiData.fraudInfo.description.resolveToString(requireContext())
						)
					)
				)
			)
		}
		// Each detail pair gives its first element as the label and its second as the value.
		uiData.details.forEach { flow ->
			adapter.addItems(
				listOf(
					toAdapterItem(
						ContextItem.Text(
							label = flow.first.resolveToString(requireContext()),
							value = flow.second.resolveToString(requireContext())
						)
					)
				)
			)
		}

		// Button texts change only when given; otherwise the layout's text stays.
		uiData.validateButtonText?.also { binding.validateTransactionButton.text = it.resolveToString(requireContext()) }
		uiData.refuseButtonText?.also { binding.refuseTransactionButton.text = it.resolveToString(requireContext()) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val recyclerView = binding.recyclerView
		recyclerView.layoutManager = LinearLayoutManager(activity)
		recyclerView.adapter = adapter

		binding.buttonsContainer.attachScrollElevation(recyclerView)
		// Clicking validate reads the argument each time, so a missing or wrongly typed
		// transaction throws here.
		binding.validateTransactionButton.setOnSafeClickListener { presenter.onTransactionUpdate(getTransaction()) }

		// Refusing goes through the activity's back handling rather than a presenter call.
		binding.refuseTransactionButton.setOnSafeClickListener { closeScreen() }
		// Loading starts only after the adapter is attached and the listeners are set.
		presenter.loadTransaction()
	}

	fun closeScreen() {
		requireActivity().onBackPressed()
	}

	/**
	 * API 33 and later use the typed getParcelable; older versions read untyped and cast, and a
	 * missing or wrong value throws IllegalStateException.
	 */
	private fun getTransaction(): SecurPassTransaction {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getParcelable("SECURPASS_TRANSACTION", SecurPassTransaction::class.java)
		} else {
			@Suppress("DEPRECATION")
			arguments?.getParcelable<Parcelable>("SECURPASS_TRANSACTION") as? SecurPassTransaction
		} ?: throw IllegalStateException("transaction cannot be null")
	}

	companion object {

		/**
		 * The bundle key must match the one getTransaction reads.
		 */
		fun newInstance(securPassTransaction: SecurPassTransaction) = OutbandOperationFragment().apply {
			arguments = bundleOf(
				"SECURPASS_TRANSACTION" to securPassTransaction
			)
		}

	}
}
