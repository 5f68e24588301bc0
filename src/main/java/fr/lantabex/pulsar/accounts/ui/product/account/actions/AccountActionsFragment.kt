/*
 * Shows an account's actions in Compose and sends each chosen action to another screen. The
 * AccountActionsInput arrives through the arguments bundle set by newInstance and is read lazily.
 * It is passed to the view model in onViewCreated, and its tag arguments are reused for the
 * page-load tag in onResume. Each state the view model emits rebuilds the Compose content, with
 * callbacks wired to the private navigation methods. Those methods start activities directly, go
 * through stepUpFlow, or call a shared transfer helper.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.actions

import androidx.core.os.bundleOf
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.HistoryDownloadActivity
import fr.lantabex.pulsar.accounts.ui.product.account.label.AccountLabelEditionActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountActionsInput
import unnamed.AccountActionsState
import unnamed.ActivityNavigator2
import unnamed.AnimResIds
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.openTransferFromFragment

internal class AccountActionsFragment : MviFragment() {

    companion object {
        /**
         * Stores the input under KEY_INPUT, the key the lazy accountActionsInput reads, so the two
         * must stay in step.
         */
        fun newInstance(accountActionsInput: AccountActionsInput) =
            AccountActionsFragment().apply {
                arguments = bundleOf(
                    "KEY_INPUT" to accountActionsInput,
                )
            }
    }

    private val viewModel: AccountActionsViewModel by viewModel()

    /**
     * Resolved on first access in onViewCreated or onResume, so arguments must be set by then; a
     * missing value makes error throw IllegalStateException.
     */
    private val accountActionsInput: AccountActionsInput by lazy {
        val key = "KEY_INPUT"
        val input = arguments?.let { bundle ->
            // Bundle.getParcelable(String, Class) is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(key, AccountActionsInput::class.java)
            } else {
                // The safe cast turns a value of another type into null, which then ends in the
                // error below.
                bundle.get(key) as? AccountActionsInput
            }
        }
        input ?: error("Missing intent parameter for key: $key")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the ComposeView built here is the view returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext())
        // Each emitted AccountActionsState replaces the whole composition, while states of other
        // types are ignored and leave the last content on screen.
        observeStates(viewModel) { state ->
            if (state is AccountActionsState) {
                composeView.setContent {
                    AccountActionsScreen(
                        state = state,
                        goToRibIban = { accountId -> goToRibIban(accountId) },
                        goToDirectDebit = { accountId -> goToDirectDebit(accountId) },
                        goToTransferCreation = { accountId, isDebitAccount ->
                            goToTransferCreation(accountId, isDebitAccount)
                        },
                        goToContractLabelEdition = { accountId ->
                            goToContractLabelEdition(accountId)
                        },
                        goToTracking = { accountId -> goToTracking(accountId) },
                        goToHistoryDownload = { accountId -> goToHistoryDownload(accountId) }
                    )
                }
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, so coming back from an opened screen
        // sends the page-load tag again; the input's pairs are spread as varargs.
        tagger.tag(
            "comptes_application_Pageload_gerer",
            *accountActionsInput.tagArguments.toTypedArray()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after observeStates was registered in onCreateView, so the first
        // state is observed.
        viewModel.loadActions(accountActionsInput)
    }

    private fun goToRibIban(accountId: String) {
        tagger.tag("comptes_application_Clickevent_gerer_gerer")
        ActivityNavigator2.openRibIban(requireActivity(), accountId)
    }

    private fun goToContractLabelEdition(accountId: String) {
        startActivity(
            Intent(
                requireContext(),
                AccountLabelEditionActivity::class.java
            ).apply {
                // Both modal launches flag the activity as modal and pass the account id, then
                // replace the default transition, which must happen right after startActivity.
                putExtra("EXTRA_MODAL_ACTIVITY", true)
                putExtra("EXTRA_ACCOUNT_ID", accountId)
            }
        )
        activity?.overridePendingTransition(AnimResIds.enterAnim, AnimResIds.exitAnim)
    }

    private fun goToDirectDebit(accountId: String) {
        // Direct debit and tracking navigate by NavigationKey through stepUpFlow rather than by
        // activity class, with the account id in the parameters bundle.
        stepUpFlow.navigateTo(
            activity = requireActivity(),
            key = NavigationKey.DIRECT_DEBIT_MAIN,
            parameters = NavigationParameters(
                bundle = bundleOf(
                    "EXTRA_ACCOUNT_ID" to accountId
                )
            )
        )
    }

    private fun goToHistoryDownload(accountId: String) {
        startActivity(
            Intent(
                requireContext(),
                HistoryDownloadActivity::class.java
            ).apply {
                putExtra("EXTRA_MODAL_ACTIVITY", true)
                putExtra("EXTRA_ACCOUNT_ID", accountId)
            }
        )
        activity?.overridePendingTransition(AnimResIds.enterAnim, AnimResIds.exitAnim)
    }

    private fun goToTracking(accountId: String) {
        stepUpFlow.navigateTo(
            activity = requireActivity(),
            key = NavigationKey.COACH_BALANCE_TRACKING,
            parameters = NavigationParameters(
                bundle = bundleOf(
                    "EXTRA_ACCOUNT_ID" to accountId
                )
            )
        )
    }

    private fun goToTransferCreation(
        accountId: String,
        isDebitAccount: Boolean
    ) {
        // The flag picks one of two click tags and is passed unchanged as isDebitorAccount.
        tagger.tag(
            tagKey = if (isDebitAccount) {
                "comptes_application_Clickevent_gerer_gerer_fairevirementdepuiscecompte"
            } else {
                "comptes_application_Clickevent_gerer_gerer_fairevirementverslecompte"
            }
        )
        openTransferFromFragment(
            fragment = this,
            accountId = accountId,
            isDebitorAccount = isDebitAccount
        )
    }

}
