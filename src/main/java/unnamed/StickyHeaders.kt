package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose items of some kinds stay pinned at the top while scrolling: which items stick, the
 * view drawn for one, and whether the list shows a search field.
 */
interface StickyHeaders {
    fun createHeaderView(parent: RecyclerView, headerPosition: Int): View

    fun isSticky(itemPosition: Int): Boolean

    fun isSearchFieldEnabled(): Boolean
}
