/*
 * Shows the accounts a user can pick, grouped under family headers, and sends every interaction to
 * the injected presenter. The presenter pushes whole lists through showTransactions. Each account
 * row's click goes back to presenter.toggleAccountSelection, which edits the selection and pushes
 * a rebuilt list. The validate button asks the presenter to save the selection, and the presenter
 * then calls close to leave the screen.
 */
package fr.lantabex.pulsar.accounts.ui.customtabs.selection

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.AccountFamilyItem
import unnamed.CustomTabsAccountListItem
import unnamed.BaseItem
import unnamed.CustomTabsAccountSelectionFragmentBinding
import unnamed.CustomTabsSelectionView
import unnamed.ItemAdapter
import unnamed.R
import unnamed.SelectableAccountItem
import unnamed.TransactionsView
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.viewBinding

internal class CustomTabsAccountSelectionFragment :
    MvpFragment<TransactionsView, CustomTabsSelectionView>(R.layout.f_custom_tabs_account_selection),
    TransactionsView {

    override val presenter: CustomTabsSelectionView by inject()
    private val binding by viewBinding(CustomTabsAccountSelectionFragmentBinding::bind)
    private val adapter = ItemAdapter<CustomTabsAccountListItem>()

    /**
     * Family entries become plain header rows, and account entries become selectable rows whose
     * click reports the account to the presenter.
     */
    private fun toItem(item: CustomTabsAccountListItem): BaseItem<out CustomTabsAccountListItem> {
        return when (item) {
            is CustomTabsAccountListItem.Family -> AccountFamilyItem(item)

            is CustomTabsAccountListItem.Account -> SelectableAccountItem(
                item = item,
                onClick = presenter::toggleAccountSelection
            )
        }
    }

    /* TransactionsView */
    override fun showTransactions(items: List<CustomTabsAccountListItem>) {
        // Replaces the adapter contents with the full new list on every call, because the
        // presenter always sends the complete list after each change.
        adapter.updateItems(items.map(::toItem))
    }

    /* Fragment */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupToolbar(
                toolbar = toolbar,
                showBackButton = true
            )
            // Ties the dock's elevation to the list's scroll position.
            dock.attachScrollElevation(recyclerView)
            recyclerView.apply {
                setHasFixedSize(false)
                adapter = this@CustomTabsAccountSelectionFragment.adapter
                addDecoration()
            }

            validateButton.setOnClickListener(::onConfirmClicked)
        }
        tagger.tag("comptes_application_Pageload_personnalisation_liste_de_comptes")
    }

    private fun onConfirmClicked(view: View) {
        presenter.validateSelection()
    }

    /* TransactionsView */
    override fun close() {
        requireActivity().onBackPressed()
    }

    /* TransactionsView */
    override fun setLoading(loading: Boolean) {
        // Enables the button when the flag is true, and the presenter passes true only while at
        // least one account id is selected.
        binding.validateButton.isEnabled = loading
    }

    companion object {

        fun newInstance() = CustomTabsAccountSelectionFragment()
    }
}
