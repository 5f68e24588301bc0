/*
 * Lists orders in error with a count, a description and a toggle button. Results arrive through
 * showSearchResults, which attaches the adapter, fills it via showItems and writes the plural
 * texts. The toggle calls the presenter's showEmptyState. The toggle's label is set through
 * updateActionLabel, both by this activity's showEmptyState and by each row's callback.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detailerrors

import android.os.Bundle
import android.view.Menu
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ItemAdapter
import unnamed.ItemListView5
import unnamed.ItemListView6
import unnamed.OperationSection
import unnamed.OperationTraysViewDetailErrorsBinding
import unnamed.Order
import unnamed.OrderErrorAdapterDelegate
import unnamed.PluralResourceIds
import unnamed.StringResourceIds
import unnamed.hasFeature
import unnamed.StringResources
import unnamed.operationsInError

class OperationTraysViewDetailErrorsActivity : MvpActivity<ItemListView6, ItemListView5>(),
    ItemListView6 {

    //region fields

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access in onInit; NONE skips locking, so the binding must only be
        // touched from the main thread.
        OperationTraysViewDetailErrorsBinding.inflate(layoutInflater)
    }

    override val presenter: ItemListView5 by inject { parametersOf(operationsInError) }

    //endregion

    //region internal

    private val adapter = ItemAdapter<Order>()

    //endregion

    //region implementation of ItemListView6

    override fun showItems(orderItems: List<Order>) {
        // The third flag is true only when exactly one order is shown; the delegate's boolean is
        // passed straight through as isEmptyState.
        adapter.replaceAll(orderItems.map {
            OrderErrorAdapterDelegate(
                it,
                configuration.hasFeature(OperationSection.DETAIL_ERRORS_DISPLAY_MOTIF),
                orderItems.size == 1,
            ) { hasDetailErrorsDisplayMotif ->
                updateActionLabel(
                    isEmptyState = hasDetailErrorsDisplayMotif
                )
            }
        })
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
    }

    override fun showSearchResults(orderItems: List<Order>) {
        // The adapter is attached here, not in onInit, so the list has no adapter until results
        // arrive.
        binding.detailErrorsList.adapter = adapter
        showItems(orderItems = orderItems)
        // The count comes from presenter.getItems(), not orderItems; with 4 items both plurals
        // pick the form for 4, and the first also gets 4 as its format argument.
        val count = presenter.getItems().size
        binding.detailErrorsCount.text =
            StringResources.plural(PluralResourceIds.detailedErrorsSubtitle, count, count.toString()).resolveToString(this)
        binding.detailErrorsDescription.text =
            StringResources.plural(PluralResourceIds.detailedErrorsDialogSubtitle, count).resolveToString(this)
        binding.detailErrorsToggle.setOnClickListener {
            presenter.showEmptyState()
        }
    }

    override fun showEmptyState() {
        // When presenter.isEmpty() is true the label becomes detailedErrorsActionLabel and loading
        // is off; otherwise the empty-state label is shown and loading is on.
        updateActionLabel(isEmptyState = presenter.isEmpty())
        presenter.setLoading(!presenter.isEmpty())
    }

    //endregion

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    //region internal

    private fun updateActionLabel(isEmptyState: Boolean) {
        binding.detailErrorsToggle.text = if (isEmptyState)
            getString(StringResourceIds.detailedErrorsActionLabel)
        else
            getString(StringResourceIds.detailedErrorsEmptyStateActionLabel)
    }

    //endregion
}
