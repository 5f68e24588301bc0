package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Function

/**
 * viewType() of each binder is used as the layout resource to inflate, so it must be a layout id.
 */
open class ItemAdapter<T>(
    initialItems: List<BaseItem<out T>>? = null
) : RecyclerView.Adapter<ItemViewHolder>() {

    // Current list of items
    private var items: List<BaseItem<out T>> = initialItems ?: emptyList()

    // ============ Item Management Methods ============

    /**
     * Replace the entire list of items
     */
    protected fun setItems(newItems: List<BaseItem<out T>>) {
        items = newItems
    }

    /**
     * Get the current list of items (read-only view)
     */
    protected fun getItems(): List<BaseItem<out T>> = items

    /**
     * Remove the first item from the list
     */
    fun removeFirstItem() {
        // drop(1) on an empty list gives an empty list, so nothing is dispatched.
        val newItems = items.drop(1)
        updateItems(newItems)
    }

    /**
     * Remove the last item from the list
     */
    fun removeLastItem() {
        val newItems = items.dropLast(1)
        updateItems(newItems)
    }

    // ============ Public Item Management Methods ============

    /**
     * Add a single item at the end of the list
     */
    fun addItem(newItem: BaseItem<out T>) {
        // Captured before appending, so the insert position is the old end: 3 items means
        // inserting at 3.
        val oldSize = itemCount
        items = items + newItem
        notifyItemRangeInserted(oldSize, 1)
    }

    /**
     * Add multiple items at the end of the list
     */
    fun addItems(newItems: List<BaseItem<out T>>) {
        val oldSize = itemCount
        items = items + newItems
        // An empty newItems notifies a range of 0 items.
        notifyItemRangeInserted(oldSize, newItems.size)
    }

    /**
     * Update the list using the specified list
     * Uses DiffUtil for efficient updates
     */
    fun updateItems(newItems: List<BaseItem<out T>>) {
        // The diff must be computed against the old list before it is replaced.
        val diffCallback = ItemDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items = newItems
        // Dispatched after assignment so the adapter already reports the new size when callbacks
        // arrive.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Replace all items at once with the given new list
     */
    fun replaceAll(newItems: List<BaseItem<out T>>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Replace all items matching the predicate with the provided replacement item
     *
     * @param item The new item to use as replacement
     * @param predicate Function that returns true for items that should be replaced
     */
    fun replaceMatching(
        item: BaseItem<out T>,
        predicate: (BaseItem<out T>) -> Boolean
    ) {
        // The same item instance goes into every matching slot.
        val newItems = items.map { current ->
            if (predicate(current)) item else current
        }

        updateItems(newItems)
    }

    // ============ ViewHolder Methods ============

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(items[position]) { holder.bind() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)

        // The first binder with this viewType creates the holder, so binders sharing a type need
        // compatible holders; with no match, first throws NoSuchElementException.
        val binder = items.first { it.viewType() == viewType }

        return binder.createViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    // ============ Inner Classes ============

    inner class ItemDiffCallback(
        private val oldEntries: List<BaseItem<out T>>,
        private val newEntries: List<BaseItem<out T>>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldEntries.size

        override fun getNewListSize(): Int = newEntries.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is by itemId; contents are compared only for pairs that match here.
            return oldEntries[oldItemPosition].itemId() == newEntries[newItemPosition].itemId()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldEntries[oldItemPosition].contents() == newEntries[newItemPosition].contents()
        }
    }
}
