/*
 * Shows the details of one transaction on a list screen. It reads a TransactionDetailKey from the
 * launching intent, asks the view model to load it, and renders each detail state into header
 * texts and a list of label rows. The key is read on first access, just before getDetails is
 * called.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ContextColors
import unnamed.ItemAdapter
import unnamed.ItemWrapper
import unnamed.ListScreenBinding2
import unnamed.TransactionLabel
import unnamed.TransactionDetailOperationState
import unnamed.addDecoration

class TransactionDetailOperationActivity : MviActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ListScreenBinding2.inflate(layoutInflater) }

    // Key passed in the launching intent's extras; missing key is an error.
    private val transactionDetail: TransactionDetailKey? by lazy {
        val key = "EXTRA_TRANSACTION_DETAIL"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // From API 33 the typed getParcelable is used. Older releases fall back to the untyped
            // get with a safe cast, so a value of another type reads as null.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, TransactionDetailKey::class.java)
            else -> extras.get(key) as? TransactionDetailKey
        }
        // A null from any branch, including absent extras, throws on first access. So the nullable
        // type never actually hands back null.
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    private val viewModel by viewModel<TransactionDetailOperationViewModel>()

    private val adapter = ItemAdapter<TransactionLabel>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = this@TransactionDetailOperationActivity.adapter
            addDecoration()
        }

        // This first read of the lazy key is where a missing extra makes the activity fail.
        transactionDetail?.let { viewModel.getDetails(it) }

        observeStates(viewModel) { state ->
            if (state is TransactionDetailOperationState) {
                renderDetails(state)
            }
        }
    }

    private fun renderDetails(state: TransactionDetailOperationState) {
        binding.run {
            // The header title is put in footerText and the amount in subtitleText; the fields are
            // filled by these names, not by where they sit.
            footerText.text = state.headerTitle.resolveToString(this@TransactionDetailOperationActivity)
            subtitleText.text = state.headerAmount.formattedAmount.resolveToString(this@TransactionDetailOperationActivity)
            subtitleText.setTextColor(ContextColors.getColor(this@TransactionDetailOperationActivity, state.headerAmount.getColor()))
            emptyText.text = state.headerDate
        }

        // The whole list is replaced on every state, with each row wrapped with a null second
        // argument.
        adapter.updateItems(state.content.map { ItemWrapper(it, null) })
    }
}
