/*
 * Shows the in-progress operations of the category value as a list, leaving loading and filtering
 * to a presenter injected through Koin. onInit shows the loader and asks the presenter to load.
 * Each search submit or text change shows the loader again and requests a filter. The presenter
 * answers through onResult or onError, which replace the loader with the list or an error.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.transferfiles

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ItemAdapter
import unnamed.OperationListModel
import unnamed.ResourceMatcher
import unnamed.ResultCallback4
import unnamed.StringResourceIds
import unnamed.TransferFilesBinding
import unnamed.TransferFilesItemBinder
import unnamed.OperationTraysViewTransferFilesPresenterContract
import unnamed.addDefaultDecoration
import unnamed.category

class OperationTraysViewTransferFilesActivity :
    MvpActivity<ResultCallback4, OperationTraysViewTransferFilesPresenterContract>(),
    ResultCallback4 {
    /**
     * Lazy without synchronization, so the binding is meant to be touched only from the UI thread.
     */
    private val binding: TransferFilesBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferFilesBinding.inflate(layoutInflater)
    }
    /**
     * The category value is handed to Koin as the presenter's constructor parameter.
     */
    override val presenter: OperationTraysViewTransferFilesPresenterContract by inject {
        parametersOf(category)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        this.configureToolbar(true, true)
        // One matcher is built per onInit and reused by every filter request.
        val checker = ResourceMatcher(this)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Show progress bar when filter begin
                binding.loader.show(this@OperationTraysViewTransferFilesActivity.getString(StringResourceIds.loading_generic_message))

                presenter.filterFiles(query ?: "", checker)

                // Returning false lets SearchView still run its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Show progress bar when filter begin
                binding.loader.show(this@OperationTraysViewTransferFilesActivity.getString(StringResourceIds.loading_generic_message))

                // A null text becomes an empty filter, which the presenter's contains checks treat
                // as matching every operation.
                presenter.filterFiles(newText ?: "", checker)

                return true
            }
        })

        // Show progress bar when loading begin
        binding.loader.show(this.getString(StringResourceIds.loading_generic_message))

        presenter.loadFiles()
    }

    override fun onResult(model: OperationListModel) {
        binding.loader.hide {
            binding.recyclerView.apply {
                // A new adapter and layout manager are built on every result, so each filter
                // replaces the whole list.
                adapter = ItemAdapter(model.operations.map { TransferFilesItemBinder(it) })

                layoutManager = LinearLayoutManager(context)

                // Without this guard every new result would add another divider decoration.
                if (itemDecorationCount == 0) addDefaultDecoration()
                // reload
                adapter?.notifyDataSetChanged()
                visibility = View.VISIBLE
            }
        }
    }

    override fun onError(error : Throwable?) {
        // The throwable is ignored here, so every failure shows the same generic title and
        // message.
        binding.loader.showErrorRes(StringResourceIds.generic_error_title, StringResourceIds.generic_error_message)
    }
}
