/*
 * Renders the quick balance settings and forwards switch, save and account taps to the presenter,
 * which answers through the view methods below. The activation and display switches call
 * setEnabled and setLoading. The save button shows a loading toast and then calls refresh, and
 * tapping an account calls showDetail. renderState either hides the content behind a loader or,
 * once the loader hides, applies the switch values and shows either the accounts or the activation
 * message. A successful save dismisses the toast and finishes the host activity; a failed one
 * shows an error message.
 */
package fr.lantabex.pulsar.login.ui.quickbalance

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import unnamed.QuickBalanceSettingsPresenterContract
import unnamed.QuickBalanceSettingsView
import unnamed.AugmentedAccountDetails
import unnamed.ItemAdapter
import unnamed.PlaceholderAccountItem
import unnamed.QuickBalanceSettingsFragmentBinding
import unnamed.QuickBalanceState
import unnamed.R
import unnamed.TransactionItem
import unnamed.attachScrollElevation
import unnamed.scope
import unnamed.createSimpleDialog
import unnamed.viewBinding

class QuickBalanceSettingsFragment : MvpFragment<QuickBalanceSettingsView, QuickBalanceSettingsPresenterContract>(
    R.layout.quick_balance_settings_fragment
),
    QuickBalanceSettingsView {

    private val adapter = ItemAdapter<AugmentedAccountDetails>()

    /**
     * Resolved from the scope on first access, not when the fragment is created.
     */
    override val presenter: QuickBalanceSettingsPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(QuickBalanceSettingsPresenterContract::class, null, null)
    }
    /**
     * Resolved from the scope on first access, like the presenter.
     */
    private val dialogHelper: ActionDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(ActionDialog::class, null, null)
    }
    private val bindingDelegate = viewBinding { QuickBalanceSettingsFragmentBinding.bind(it) }
    private val binding by bindingDelegate

    /**
     * Missing arguments or a missing flag count as not onboarding, which keeps the back button
     * visible.
     */
    private val isOnBoarding
        get() = arguments?.getBoolean(ARG_IS_ON_BOARDING) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setupToolbar(this, showBackButton = !isOnBoarding)
        }
        tagger.tag(
            "connexion_reglages:solderapide__affichage_reglages:solderapide"
        )
        binding.activationSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setEnabled(isChecked)
        }
        // The toast stays up until handleCompletion either dismisses it or replaces it with the
        // error message.
        binding.saveButton.setOnClickListener {
            binding.toaster.showResourceMessage(R.string.loading_in_progress)
            presenter.refresh()
        }
        // setLoading only stores the flag, and it takes effect on the next refresh.
        binding.displaySwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setLoading(isChecked)
        }
        binding.recyclerView.adapter = adapter
        binding.dock.attachScrollElevation(binding.recyclerView)
    }

    override fun renderState(state: QuickBalanceState) {
        // While loading, the other fields of the state are ignored.
        if (state.isLoading) {
            with(binding) {
                content.isVisible = false
                recyclerView.isVisible = false
                loader.showRes(R.string.loading_in_progress)
            }
        } else {
            // Every update runs inside the loader's hide callback, so it applies only once that
            // callback fires.
            binding.loader.hide {
                with(binding) {
                    content.isVisible = true
                    saveButton.isEnabled = state.isSaveEnabled
                    activationSwitch.setSafeChecked(state.isQuickBalanceActivated)
                    displaySwitch.setSafeChecked(state.isQuickBalanceDisplayed)
                }
                if (state.isQuickBalanceActivated) {
                    renderAccounts(state.accounts)
                } else {
                    showActivationMessage()
                }
            }
        }
    }

    override fun confirmActivation() {
        // Only acceptance reaches the presenter. Refusing leaves the switch as the last render set
        // it.
        dialogHelper.show(requireContext()) {
            presenter.showEmpty()
        }
    }

    override fun showErrorDialog() {
        createSimpleDialog(
            context = requireContext(),
            title = R.string.no_eligible_account_title,
            description = R.string.no_eligible_account_message,
            action = R.string.no_eligible_account_action
        ).show()
    }

    override fun handleCompletion(success: Boolean) {
        if (success) {
            // The activity finishes only from the toast's dismissal callback.
            binding.toaster.dismiss {
                activity?.finish()
            }
        } else {
            binding.toaster.showMessageResource(R.string.quick_balance_save_error)
        }
    }

    private fun showActivationMessage() {
        with(binding) {
            messageActivation.isVisible = true
            messageSelection.isVisible = false
            recyclerView.isVisible = false
        }
    }

    private fun renderAccounts(accounts: List<AugmentedAccountDetails>) {
        with(binding) {
            messageActivation.isVisible = false
            messageSelection.isVisible = true
            recyclerView.isVisible = true
        }
        // Two placeholder rows are shown while no eligible account is known
        val items = if (accounts.isEmpty()) {
            (0..1).map { PlaceholderAccountItem() }
        } else {
            // Each row passes its account to handleSelection when tapped, which forwards it to the
            // presenter's showDetail.
            accounts.map {
                TransactionItem(
                    model = it,
                    callback = ::handleSelection
                )
            }
        }
        adapter.updateItems(items)
    }

    private fun handleSelection(account: AugmentedAccountDetails) {
        presenter.showDetail(account)
    }

    companion object {
        private const val ARG_IS_ON_BOARDING = "ARG_IS_ON_BOARDING"
    }
}
