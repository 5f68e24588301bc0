/*
 * Lists the user's accounts and opens the limits screen for the one the user picks. onCreate
 * inflates the layout and attaches a single adapter to the recycler view, and onViewReady asks the
 * view model to load accounts and then renders each state it emits. Loading and loaded states
 * replace the adapter's content with mapped items, while an empty or failed result shows a generic
 * message with back, retry or close actions. Tapping an account item calls accountClicked, which
 * starts TransferLimitsConsultingActivity with that account's id.
 */
package fr.lantabex.pulsar.transfer.ui.accountslimits

import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.transfer.ui.accountlimitsconsulting.TransferLimitsConsultingActivity
import fr.lantabex.pulsar.ui.recyclerview.SmoothLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionOptions
import unnamed.BapiOnError
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.LoadingTransferAccounts
import unnamed.NoTransferAccounts
import unnamed.R
import unnamed.ShimmerItem
import unnamed.StickerItem
import unnamed.TitleItem
import unnamed.TransferAccountsLimitsBinding
import unnamed.TransferAccountsLimitsModel
import unnamed.WithTransferAccounts
import unnamed.restartActivity
import unnamed.toMessage

/**
 * Activity that displays user's accounts and gives him the ability to consult their limits.
 */
class TransferAccountsLimitsActivity : MviActivity() {

    /**
     * The binding is inflated on first access, which setContentView in onCreate triggers; NONE
     * skips locking, so every access must come from one thread.
     */
    private val binding: TransferAccountsLimitsBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferAccountsLimitsBinding.inflate(layoutInflater)
    }

    private val viewModel: TransferAccountsLimitsViewModel by viewModel()

    /**
     * One adapter serves the whole screen; every list state swaps out all of its items at once.
     */
    private val adapter = ItemAdapter<TransferAccountsLimitsModel>()

    /**
     * Maps our [TransferAccountsLimitsModel]s to [BaseItem]s.
     *
     * @param models [List]<[TransferAccountsLimitsModel]>
     * @return [List]<[BaseItem]<[TransferAccountsLimitsModel]>>
     */
    private fun mapModels(models: List<TransferAccountsLimitsModel>): List<BaseItem<out TransferAccountsLimitsModel>> {
        // Each model subtype maps to exactly one item kind, and only account items get a click
        // callback, which is accountClicked.
        return models.map { model ->
            when (model) {
                is TransferAccountsLimitsModel.Account ->
                    StickerItem(model, ::accountClicked)
                is TransferAccountsLimitsModel.Title ->
                    TitleItem(model)
                is TransferAccountsLimitsModel.Shimmer ->
                    ShimmerItem(model)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Loading is requested first, then observeStates runs the block below for each state the
        // view model emits.
        viewModel.loadAccounts()
        observeStates(viewModel) { state ->
            when (state) {
                is LoadingTransferAccounts ->
                    adapter.replaceAll(mapModels(state.loadingModels))
                is WithTransferAccounts ->
                    adapter.replaceAll(mapModels(state.transferAccounts))
                is NoTransferAccounts ->
                    displayGenericMessage(
                        state.messageOptions,
                        ActionOptions(
                            {
                                // When there are no accounts, the only offered action closes this
                                // screen.
                                finish()
                            },
                            getString(R.string.dialog_generic_button_back).toMessage()
                        )
                    )
                is BapiOnError ->
                    displayGenericMessage(
                        state.messageOptions,
                        ActionOptions(
                            {
                                // Retry goes through restartActivity rather than calling
                                // loadAccounts again; the second action just closes the screen.
                                restartActivity()
                            },
                            getString(R.string.dialog_generic_button_retry).toMessage(),
                            {
                                finish()
                            },
                            getString(R.string.default_action_close).toMessage()
                        )
                    )
            }
        }
    }

    /**
     * Opens account's limits for consulting.
     *
     * @param accountId [String]
     */
    fun accountClicked(accountId: String) {
        val intent = Intent(this, TransferLimitsConsultingActivity::class.java)
        // The receiving activity must read this exact string key to get the account id.
        intent.putExtra("TRANSFER_INTENT_CREATION_ACCOUNT_ID", accountId)
        startActivity(intent, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = SmoothLayoutManager(this)
        binding.recyclerView.adapter = adapter
        setupToolbar(true, true)
    }
}
