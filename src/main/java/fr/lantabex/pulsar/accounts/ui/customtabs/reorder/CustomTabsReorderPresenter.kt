/*
 * Keeps the tab order behind the reorder screen and saves it. start loads the filters, sorts them
 * by order, keeps their ids as savedTabs plus a working copy in reorderedTabs, and sends one row
 * per filter to the view. Each drag shifts reorderedTabs by the same positions the adapter used.
 * onRetry sends reorderedTabs to updateTabOrder. The save button is enabled exactly when the two
 * lists differ, so dragging a row back to its start disables it again.
 */
package fr.lantabex.pulsar.accounts.ui.customtabs.reorder

import java.util.Collections
import unnamed.BasePresenter
import unnamed.FilterRow
import unnamed.ProgressView3
import unnamed.PluralRes
import unnamed.ProfileUseCase
import unnamed.ScreenView10
import unnamed.SchedulerProvider
import unnamed.SynthesisViewFilter
import unnamed.SynthesisViewFilters
import unnamed.StringResources

internal class CustomTabsReorderPresenter(
    scheduler: SchedulerProvider,
    private val synthesisViewFiltersUseCase: SynthesisViewFilters,
    private val customTabsUseCase: ProfileUseCase
) : BasePresenter<ScreenView10>(scheduler), ProgressView3 {

    private var savedTabs: List<String> = ArrayList()
    /**
     * This must be mutable at runtime because showProgress swaps in place, and start assigns a
     * MutableList copy.
     */
    private var reorderedTabs: List<String> = ArrayList()

    override fun showProgress(fromPosition: Int, toPosition: Int) {
        // Move the tab one step at a time so the order matches the adapter's move
        if (fromPosition < toPosition) {
            // For example, moving 0 to 2 on [a,b,c] gives swap(0,1) [b,a,c], then swap(1,2)
            // [b,c,a].
            for (i in fromPosition..toPosition - 1) {
                Collections.swap(reorderedTabs, i, i + 1)
            }
        } else {
            // For example, moving 2 to 0 on [a,b,c] gives [a,c,b], then [c,a,b]; equal positions
            // run no swaps.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(reorderedTabs, i, i - 1)
            }
        }
        // List equality compares element by element in order.
        view.setLoading(savedTabs != reorderedTabs)
    }

    override fun start() {
        // Save stays disabled until a move makes the order differ.
        view.setLoading(false)
        synthesisViewFiltersUseCase.getSynthesisViewFiltersWithAccounts().subscribeWith(
            onSuccess = { viewFilters ->
                val sortedViewFilters = viewFilters.sortedWith(ViewFilterComparator())
                savedTabs = sortedViewFilters.map { it.id }.toMutableList()
                reorderedTabs = savedTabs.toMutableList()
                val fRows = sortedViewFilters.map { viewFilter ->
                    val accountCount = viewFilter.accountIds.size
                    FilterRow(
                        label = viewFilter.label,
                        viewInfo = StringResources.fromPlurals(PluralRes.ITEMS_COUNT, accountCount, accountCount.toString())
                    )
                }
                view.showItems(fRows)
            },
            onError = { view.showError() }
        )
    }

    override fun onRetry() {
        // Any failure, whatever the throwable, is reported only as setEnabled(false).
        customTabsUseCase.updateTabOrder(reorderedTabs).subscribeCompletable(
            onComplete = { view.setEnabled(true) },
            onError = { throwable ->
                view.setEnabled(false)
            }
        )
    }

    /**
     * This sorts in ascending order value.
     */
    private class ViewFilterComparator : Comparator<SynthesisViewFilter> {

        override fun compare(o1: SynthesisViewFilter, o2: SynthesisViewFilter): Int {
            // sortedWith is stable, so filters with equal order keep their incoming order.
            return compareValues(o1.order, o2.order)
        }
    }
}
