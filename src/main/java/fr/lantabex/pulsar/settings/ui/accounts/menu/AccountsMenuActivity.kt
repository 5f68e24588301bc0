/*
 * Shows a list of banking settings rows built from the states and effects of a view model. On
 * every resume it asks the view model to refresh the menu. A loading state hides the list and
 * shows the loader. A rows state is mapped to navigation or toggle items, which replace the
 * adapter's contents once the loader has finished hiding. Toggle rows pass their new checked state
 * to the view model, and two of them also record a tag. Effects drive the toaster: a failed
 * activation shows a message whose callback rebuilds the rows from the list carried by the effect.
 */
package fr.lantabex.pulsar.settings.ui.accounts.menu

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.settings.ui.accounts.advancedbanking.AdvancedBankingActivity
import fr.lantabex.pulsar.settings.ui.accounts.sort.TransactionSortActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountsMenuBinding
import unnamed.ActivationFailed
import unnamed.ActivationStarted
import unnamed.BankingMenuItem
import unnamed.BaseItem
import unnamed.DefaultValues
import unnamed.EmptyAction
import unnamed.ItemAdapter
import unnamed.NavigationEntryItem
import unnamed.NavigationKey
import unnamed.RowsResult5
import unnamed.ToggleEntryItem
import unnamed.addDecoration

internal class AccountsMenuActivity : MviActivity() {

    /**
     * Inflated lazily without locking; its first access is the setContentView call in onViewReady.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AccountsMenuBinding.inflate(layoutInflater) }
    private val viewModel: AccountsMenuViewModel by viewModel()

    /**
     * A single adapter lives for the activity's lifetime, and its contents are replaced wholesale
     * on each rows state.
     */
    private val adapter = ItemAdapter<BankingMenuItem>()

    override fun onViewReady(savedInstanceState: Bundle?) = with(binding) {
        setContentView(root)
        initToolbar(true, true)
        initRecyclerView()
        bindObservers()

        tagger.tag("comptes_application_Pageload_affichagedescomptes")
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume means returning from the advanced banking or transaction sort
        // screens reloads the rows.
        viewModel.refreshMenu()
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            adapter = this@AccountsMenuActivity.adapter
            addDecoration()
            // No item animations play when replaceAll swaps in a whole new list.
            itemAnimator = null
        }
    }

    private fun bindObservers() {
        observeStates(viewModel) {
            when (it) {
                is EmptyAction -> showLoading()
                is RowsResult5 -> buildMenuRows(rows = it.rows)
            }
        }
        observeEffects(viewModel) {
            when (it) {
                is ActivationStarted -> binding.toaster.showResourceMessage(it.message)
                // Matched by equality rather than by type, so this branch covers the single
                // DefaultValues instance.
                DefaultValues -> binding.toaster.dismiss()
                is ActivationFailed -> binding.toaster.showMessageResource(
                    it.message,
                    onMessageCallback = {
                        buildMenuRows(
                            rows = it.rows,
                        )
                    }
                )
            }
        }
    }

    private fun showLoading() {
        // The list stays hidden while the loader is up; showMenuRows makes it visible again.
        binding.recyclerView.isGone = true
        binding.loader.showRes()
    }

    private fun buildMenuRows(rows: List<BankingMenuItem>) {
        // Each row subtype gets its own item kind: navigation rows open a screen or follow a key,
        // and toggle rows report isChecked to the view model.
        val rowItems = rows
            .map { menuRow ->
                when (menuRow) {
                    is BankingMenuItem.AdvancedBanking ->
                        NavigationEntryItem(row = menuRow) {
                            startActivity(
                                Intent(this, AdvancedBankingActivity::class.java),
                                null
                            )
                        }
                    is BankingMenuItem.QuickBalance ->
                        NavigationEntryItem(row = menuRow) {
                            handleNavigation(navigationKey = menuRow.navigationKey)
                        }
                    is BankingMenuItem.TransactionSort ->
                        NavigationEntryItem(row = menuRow) {
                            startActivity(
                                Intent(this, TransactionSortActivity::class.java),
                                null
                            )
                        }
                    is BankingMenuItem.DeferPayment ->
                        ToggleEntryItem(row = menuRow) { isChecked ->
                            viewModel.updateDeferPaymentState(isChecked)
                            // The tag name is chosen by the new state, so switching on and
                            // switching off are recorded as separate tags.
                            tagger.tag(
                                if (isChecked)
                                    "comptes_site_Clickevent_affichagedescomptes_etalementdespaiements:activation"
                                else
                                    "comptes_site_Clickevent_affichagedescomptes_etalementdespaiements:desactivation"
                            )
                        }
                    is BankingMenuItem.DiscreetMode ->
                        ToggleEntryItem(
                            row = menuRow,
                            isCheckedCallback = viewModel::updateDiscreetMode
                        )
                    is BankingMenuItem.OptimizePayment ->
                        ToggleEntryItem(row = menuRow) { isChecked ->
                            viewModel.updateOptimizePaymentState(isChecked)
                            // Works the same way as the defer payment toggle, with its own pair of
                            // tag names.
                            tagger.tag(
                                if (isChecked)
                                    "comptes_site_Clickevent_affichagedescomptes_togglepapernest:activation"
                                else
                                    "comptes_site_Clickevent_affichagedescomptes_togglepapernest:desactivation"
                            )
                        }
                }
            }
        // Rows are shown once the loader has been hidden
        binding.loader.hide {
            // This runs only in the loader's hide callback, so the rows never appear while the
            // loader is still showing.
            showMenuRows(rows = rowItems)
        }
    }

    private fun showMenuRows(rows: List<BaseItem<out BankingMenuItem>>) {
        binding.recyclerView.isVisible = true
        // The new items replace all previous items rather than being merged with them.
        adapter.replaceAll(newItems = rows)
    }

    private fun handleNavigation(navigationKey: NavigationKey?) {
        // A null navigationKey makes the elvis return leave handleNavigation, so a QuickBalance
        // row without a key does nothing on click.
        navigator.navigateTo(
            activity = this@AccountsMenuActivity,
            key = navigationKey ?: return
        )
    }
}
