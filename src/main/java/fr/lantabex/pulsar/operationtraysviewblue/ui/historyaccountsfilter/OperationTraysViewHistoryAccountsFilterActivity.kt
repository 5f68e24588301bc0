/*
 * Shows history accounts and their sections in a list that the presenter filters from typed search
 * text, then closes once an account is chosen. The presenter comes from Koin and the binding is
 * inflated lazily, first by onInit before it attaches the shared adapter. Each query change goes
 * into the presenter's text subject. The presenter answers through showEmpty, showError or
 * showResults, and row clicks go back to presenter.accountClicked, which ends in showPage.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.historyaccountsfilter

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AnimationIds
import unnamed.EmptyState4
import unnamed.EmptyState6
import unnamed.HistoryAccountRowItem
import unnamed.ItemAdapter
import unnamed.MenuIds
import unnamed.OperationTraysViewHistoryAccountsFilterBinding
import unnamed.InputListener
import unnamed.OperationTraysViewOrdersHistoryAccount
import unnamed.OperationTraysViewOrdersHistoryAccountSection
import unnamed.OrdersHistorySectionItem
import unnamed.SearchResultsView2
import unnamed.SectionDividerItem
import unnamed.SectionHeaderItem
import unnamed.StringResourceIds
import unnamed.TextInputView2
import unnamed.ViewIds

class OperationTraysViewHistoryAccountsFilterActivity
    : MvpActivity<SearchResultsView2, TextInputView2>(), SearchResultsView2 {

    // Resolved lazily, so the presenter is created on the first read of the presenter property.
    private val presenterDelegate = inject<TextInputView2>()

    // NONE skips synchronisation, so the binding must first be read from a single thread.
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        OperationTraysViewHistoryAccountsFilterBinding.inflate(layoutInflater)
    }

    // One adapter kept for the activity's life; showResults replaces its items rather than
    // creating a new adapter.
    private val sectionsSubject = ItemAdapter<InputListener>()


    override val presenter: TextInputView2
        get() = presenterDelegate.value

    private fun getBinding(): OperationTraysViewHistoryAccountsFilterBinding {
        return bindingDelegate.value
    }


    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(getBinding().root)
        setupToolbar(true, true)
        getBinding().recyclerView.adapter = sectionsSubject
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.searchMenu, menu)

        val searchMenuItem = menu.findItem(ViewIds.searchItem)
        val searchView = searchMenuItem?.actionView as SearchView

        // The item is hidden, but the listener below is still registered on its search view.
        searchMenuItem.isVisible = false
        searchView.queryHint = getString(StringResourceIds.searchHint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the search view; only text changes drive
            // filtering.
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is sent as an empty string.
                presenter.getTextFlow().onNext(newText ?: "")
                return true
            }
        })
        return true
    }

    override fun showEmpty() {
        getBinding().loader.showRes()
    }

    override fun showError(error: Throwable) {
        getBinding().loader.showErrorRes(
            StringResourceIds.errorTitle,
            StringResourceIds.errorMessage
        )
    }

    override fun showResults(sections: List<InputListener>) {
        getBinding().loader.hide {
            // Maps each model to a row by its type, with index as the position in the flat list;
            // with 4 entries, an account at index 3 gets isVisibleDivider false.
            sectionsSubject.updateItems(sections.mapIndexed { index, sectionInput ->
                when (sectionInput) {
                    // The last account row has no divider
                    is OperationTraysViewOrdersHistoryAccount -> HistoryAccountRowItem(
                        section = sectionInput,
                        listener = presenter::accountClicked,
                        isVisibleDivider = index < sections.size - 1
                    )
                    is OperationTraysViewOrdersHistoryAccountSection -> OrdersHistorySectionItem(
                        section = sectionInput
                    )
                    is EmptyState6 -> SectionHeaderItem(section = sectionInput)
                    // No divider when the next element is an account section
                    is EmptyState4 -> SectionDividerItem(
                        section = sectionInput,
                        listener = presenter::accountClicked,
                        isDividerVisible = sections[index + 1] !is OperationTraysViewOrdersHistoryAccountSection
                    )
                }
            })
        }
    }

    override fun showPage(pageResId: Int) {
        // The presenter passes -1, which is Android's RESULT_OK, so the caller receives the
        // selection as a success.
        setResult(pageResId)
        finish()
        // Called after finish so the given animations apply to this screen's closing transition.
        overridePendingTransition(AnimationIds.enterAnimation, AnimationIds.exitAnimation)
    }

}
