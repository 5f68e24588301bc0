/*
 * Adapter that chooses sticky headers by view type: a position sticks when its view type is listed
 * in stickyItems.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderAdapter<T>(private val stickyItems: List<Int> = emptyList(),
                             private val searchFieldEnabled: Boolean = false) : ItemAdapter<T>(), StickyHeaders {
  /**
   * Builds a new holder for the header's view type and binds it to that position.
   */
  override fun createHeaderView(parent: RecyclerView, headerPosition: Int): View {
    val header = onCreateViewHolder(parent, getItemViewType(headerPosition))
    onBindViewHolder(header, headerPosition)
    return header.itemView
  }

  override fun isSticky(itemPosition: Int) = getItemViewType(itemPosition) in stickyItems

  override fun isSearchFieldEnabled() = searchFieldEnabled
}
