/*
 * Shows one card remittance: a header filled from GlobalCardRemittanceViewModel states and, below
 * it, a transaction history fragment filtered by the same input. The intent's input parcelable
 * feeds both the view model, through Koin parameters, and the history filter. onCreate sets the
 * layout and toolbar. onViewReady observes and starts the view model, adds the fragment on a fresh
 * start and sends a page-load tag.
 */
package fr.lantabex.pulsar.accounts.ui.product.globalcardremittance

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.HistoryItem
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionHistoryFragment
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CardIds
import unnamed.GlobalCardRemittanceBinding
import unnamed.GlobalCardRemittanceInput
import unnamed.GlobalCardRemittanceState
import unnamed.StringResources
import unnamed.setBalance
import unnamed.setTextColorValue

class GlobalCardRemittanceActivity : MviActivity() {

    /**
     * Unsynchronized lazy: the binding is only used from activity callbacks and is first created
     * for setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        GlobalCardRemittanceBinding.inflate(layoutInflater)
    }

    private val input by lazy<GlobalCardRemittanceInput> {
        val key = "EXTRA_GLOBAL_CARD_REMITTANCE_INPUT"
        val extras = intent?.extras
        // API 33 and later use the typed getParcelable. Older versions read the raw extra with a
        // safe cast, so a wrong type gives null. Missing extras, a missing key or a wrong type all
        // end in the exception below, raised on first access.
        val parcelable = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, GlobalCardRemittanceInput::class.java)
            else -> extras.get(key) as? GlobalCardRemittanceInput
        }
        parcelable ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    private val viewModel: GlobalCardRemittanceViewModel by viewModel { parametersOf(input) }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // States other than GlobalCardRemittanceState fall through this when and leave the header
        // unchanged.
        observeStates(viewModel) { state ->
            when (state) {
                is GlobalCardRemittanceState -> {
                    binding.cardOperationTitleLabel.text = state.transactionLabel
                    binding.cardOperationGlobalMonthlyCredit.text = state.accountNumber
                    binding.cardOperationRemittanceAmount.setBalance(state.balance)
                    binding.cardOperationRemittanceAmount.setTextColorValue(state.balance.amount.colorAttr)
                    binding.cardOperationGlobalStartDate.text = state.date.resolveToString(this)
                    binding.cardOwnerLabel.text = state.ownerName
                }
            }
        }
        viewModel.start()

        val filter = HistoryItem.GlobalCardRemittance(
            accountPfmId = input.accountPfmId,
            instructionId = input.instructionId,
            tagArguments = listOf("custom.typeDeCompte" to getString(StringResources.accounts_global_card_instructions_type)),
        )

        // After recreation the fragment manager restores the history fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) addFragment(
            frameId = CardIds.history_container,
            fragment = TransactionHistoryFragment.newInstance(
                transactionsHistoryInput = filter,
                isPfmSynchronized = true,
            ),
        )

        // Unlike the fragment, this tag is sent on every onViewReady call, whether or not state
        // was saved.
        tagger.tag("comptes_site_Pageload_detailremiseoperation")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(true, false)
    }
}
