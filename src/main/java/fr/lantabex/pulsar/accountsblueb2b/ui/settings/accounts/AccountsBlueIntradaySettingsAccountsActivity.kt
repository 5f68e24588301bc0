/*
 * Account picker screen. It shows a loading message while the list is cleared. It then flattens
 * the presenter's sections and their accounts into one list and wraps each model in a row type for
 * the adapter. Row taps go to presenter.submit and search text goes to presenter.queryFlow.
 * showResult returns the chosen id and label in intent extras and finishes the screen.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.settings.accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.DefaultAccountItem
import unnamed.NoOtherAccountsEntry
import unnamed.IntradayAccount
import unnamed.AccountsBlueIntradaySettingsAccountsBinding
import unnamed.BaseItem
import unnamed.IntradaySettingsAccountItem
import unnamed.IntradaySettingsAccountItem2
import unnamed.IntradaySettingsItem
import unnamed.IntradaySettingsAccountsSection
import unnamed.ItemAdapter
import unnamed.ItemsView2
import unnamed.MenuRes
import unnamed.IntradaySettingsAccountsPresenterContract
import unnamed.IntradayStrings
import unnamed.TextListItem
import unnamed.TitleRowItem
import unnamed.ToolbarIds

class AccountsBlueIntradaySettingsAccountsActivity :
    MvpActivity<ItemsView2, IntradaySettingsAccountsPresenterContract>(), ItemsView2 {

    override val presenter by inject<IntradaySettingsAccountsPresenterContract>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AccountsBlueIntradaySettingsAccountsBinding.inflate(layoutInflater)
    }

    /**
     * Created with the activity and attached to the recycler view in onInit; updated only through
     * updateItems in showItems.
     */
    private val adapter = ItemAdapter<IntradaySettingsItem>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        binding.intradayAccountsRecyclerView.setAdapter(adapter)
    }

    override fun clearItems() {
        // The list stays hidden and the loading text is shown until the next showItems call.
        binding.intradayAccountsRecyclerView.isGone = true
        binding.loader.showRes(IntradayStrings.pulsar_default_operation_account_loading)
    }

    override fun showItems(accountModels: List<IntradaySettingsItem>) =
        binding.loader.hide {
            // The list is made visible and rebuilt inside the block passed to the loader's hide.
            binding.intradayAccountsRecyclerView.isVisible = true

            // Each section is followed by its own accounts
            val sections = accountModels.flatMap {
                if (it is IntradaySettingsAccountsSection) {
                    listOf(it) + it.accounts
                } else {
                    listOf(it)
                }
            }

            // The when has no else branch, so every subtype of IntradaySettingsItem must be
            // matched here. A new subtype needs its own branch, or this will not compile.
            val items: List<BaseItem<IntradaySettingsItem>> = sections.map { sectionItem ->
                when (sectionItem) {
                    is IntradaySettingsAccountsSection -> TextListItem(sectionItem)

                    is DefaultAccountItem -> {
                        // The neighbour is found through the first occurrence of an equal item, so
                        // duplicate entries all look at the same following element.
                        val nextItem = sections[sections.indexOf(sectionItem) + 1]
                        // Example: [Default, a1] gives true because a1 is not a section, so the
                        // divider is shown. [Default, SectionB] gives false.
                        val isLast = nextItem !is IntradaySettingsAccountsSection

                        IntradaySettingsAccountItem(
                            model = sectionItem,
                            isDividerVisible = isLast,
                            listener = presenter::submit
                        )
                    }

                    is IntradayAccount -> IntradaySettingsAccountItem2(
                        model = sectionItem,
                        itemCount = sections.size,
                        listener = presenter::submit,
                    )

                    is NoOtherAccountsEntry -> TitleRowItem(sectionItem)
                }
            }

            // Posting defers the adapter update to the view's message queue instead of applying it
            // within this call.
            binding.intradayAccountsRecyclerView.post { adapter.updateItems(items) }
        }

    override fun showResult(isSuccess: Boolean, accountId: String?, accountName: String?) {
        // true maps to RESULT_CANCELED and false to RESULT_OK. The extras are attached in both
        // cases, even when the id or name is null.
        val resultCode = if (isSuccess) Activity.RESULT_CANCELED else Activity.RESULT_OK
        val intent = Intent()
            .putExtra("extra_account_id", accountId)
            .putExtra("extra_account_label", accountName)

        setResult(resultCode, intent)
        finish()
    }

    override fun showErrorMessage(throwable: Throwable) {
        show(throwable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.account_menu, menu)
        val item = menu.findItem(ToolbarIds.menu_account_search)
        // If this cast succeeds, item cannot be null, so Kotlin smart-casts it and item.isVisible
        // below compiles without a safe call.
        val searchView = item?.actionView as SearchView

        item.isVisible = true
        searchView.queryHint = getString(IntradayStrings.pulsar_default_operation_account_search_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering is
            // driven by text changes instead.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is sent as an empty string, so clearing the field also emits "" to
                // the presenter.
                presenter.queryFlow.onNext(newText.orEmpty())
                return true
            }
        })

        // Returning true makes the inflated menu visible.
        return true
    }
}
