/*
 * Shows the banks available for aggregation and opens authentication for the one the user picks.
 * onInit builds the layout and wiring, and onViewReady asks the presenter to load. The presenter
 * then shows a loading text through showError and delivers rows through showBanks. On failure it
 * calls hideLoader, which shows an error with a retry button that starts the load again. Both back
 * paths go through presenter.showLoading, which comes back as showLoader and opens the close
 * dialog.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.ui.aggregation.showAggregationCloseDialog
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.Message
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ActionView2
import unnamed.ActivityNavigator2
import unnamed.AggregationBankListBinding
import unnamed.AggregationBankListView
import unnamed.BankItemRow
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.ScreenResources
import unnamed.StringRes
import unnamed.TitleBankItem
import unnamed.attachScrollElevation

class AggregationBankListActivity : MvpActivity<AggregationBankListView, ActionView2>(), AggregationBankListView {

    override val presenter: ActionView2 by inject()

    /**
     * This is used only to supply screenId.
     */
    private val bankIconId: Int = ScreenResources.aggregation_bank_list

    private val adapter = ItemAdapter<BankListModel>()

    /**
     * The binding is inflated on first access, which is setContentView in onInit. NONE skips
     * locking, so every access has to stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AggregationBankListBinding.inflate(layoutInflater)
    }

    /**
     * Having no else branch, this when compiles only while it covers every BankListModel subtype,
     * so a new subtype forces a new row here.
     */
    private fun createItem(item: BankListModel): BaseItem<out BankListModel> = when (item) {
        is BankListModel.TitleUIModel -> TitleBankItem(item)
        is BankListModel.BankUIModel -> BankItemRow(item, ::openAggregationBankAuthentication)
    }

    private fun onBackClicked(view: View) {
        // The search button is wired to this, and it opens bank search rather than closing the
        // screen.
        ActivityNavigator2.openBankSearch(this)
    }

    private fun openAggregationBankAuthentication(bankId: Int, iconId: Int?, bankName: Message) {
        // The bank name is resolved to a String with this activity before navigating, and iconId
        // may be null.
        ActivityNavigator2.openBankAuthentication(this, bankId, bankName.resolveToString(this), iconId)
    }

    /**
     * Inside the error callback the search button is swapped for retry. Pressing retry restores
     * search, hides the loader and calls presenter.hideLoading, which reloads the list.
     */
    override fun hideLoader() {
        with(binding) {
            bankListLoader.showErrorRes(StringRes.aggregation_bank_list_error) {
                searchButton.isVisible = false
                retryButton.isVisible = true
                retryButton.setOnClickListener {
                    searchButton.isVisible = true
                    retryButton.isVisible = false
                    bankListLoader.hide()
                    presenter.hideLoading()
                }
            }
        }
    }

    override fun showError() {
        // The presenter calls this as a load starts, and it shows the loading text.
        binding.bankListLoader.showRes(StringRes.aggregation_bank_list_loading)
    }

    override fun showBanks(list: List<BankListModel>) {
        // The rows are updated and search is enabled only in hide's callback, after the loader is
        // gone.
        binding.bankListLoader.hide {
            adapter.updateItems(list.map(::createItem))
            binding.searchButton.isEnabled = true
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true)
        setTitle(StringRes.aggregation_bank_list_title)

        binding.apply {
            dock.attachScrollElevation(recyclerView)
            binding.recyclerView.adapter = adapter
            binding.searchButton.setOnClickListener {
                onBackClicked(it)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // The first load is triggered here, once the view is ready.
        presenter.hideLoading()
    }

    override fun showLoader() = showAggregationCloseDialog(tagger, "Agregation - selection banque")

    override fun navigateBack() {
        presenter.showLoading()
    }

    /**
     * Back is routed to the presenter, which shows the close dialog, and true is returned.
     */
    override fun onNavigateBack(): Boolean {
        presenter.showLoading()
        return true
    }

    override val screenId: Int = bankIconId
}
