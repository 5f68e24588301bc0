/*
 * Loads pages as the list scrolls: after each scroll event it checks whether the last visible item
 * is within the threshold of the end and, if so, calls onLoadNextPage. The threshold comes from a
 * styled attribute. itemCountAtLastLoad blocks repeat calls until the visible position passes the
 * count recorded at the previous load, and resetItemCount clears that record.
 */
package fr.lantabex.pulsar.ui.recyclerview.pagination

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.Styleables

class PaginatedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var loadThreshold: Int = 0

    var onLoadNextPage: (() -> Unit)? = null

    private var itemCountAtLastLoad = 0

    init {
        context.obtainStyledAttributes(attrs, Styleables.paginatedRecyclerView, defStyleAttr, 0).apply {
            loadThreshold = getInt(Styleables.paginatedRecyclerViewThreshold, 0)
            recycle()
        }

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                maybeLoadNextPage()
            }
        })
    }

    fun maybeLoadNextPage() {
        // The cast fails if no layout manager is set or if it is not a LinearLayoutManager.
        val layoutManager = layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findLastVisibleItemPosition()
        val after = isNearEnd(currentPosition, layoutManager.itemCount)

        // With threshold 2, 20 items and the last visible item at 17, the check 17 >= 17 passes
        // and 17 > 0, so the load fires and 20 is stored. No further call comes until the last
        // visible position is above 20.
        if (after && currentPosition > itemCountAtLastLoad) {
            itemCountAtLastLoad = layoutManager.itemCount
            onLoadNextPage?.invoke()
        }
    }

    private fun isNearEnd(currentId: Int, itemCount: Int) =
        currentId >= itemCount - 1 - loadThreshold

    fun resetItemCount() {
        itemCountAtLastLoad = 0
    }

}
