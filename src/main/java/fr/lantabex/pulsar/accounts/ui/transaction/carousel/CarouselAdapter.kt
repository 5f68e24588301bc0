package fr.lantabex.pulsar.accounts.ui.transaction.carousel

import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import fr.lantabex.pulsar.accounts.ui.transaction.details.TransactionDetailsFragment
import unnamed.ActivityFragment

/**
 * A [RecyclerView.Adapter] for the transaction detail carousel, using [FragmentStateAdapter].
 *
 * Sets the horizontal padding of each item view when binding it.
 *
 * In order for the default [FragmentStateAdapter] implementation to compute the item id as we need
 * to, the method [getItemId] has been overridden.
 */
internal class CarouselAdapter(
    fragmentActivity: FragmentActivity,
    private val initialPadding: Int,
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val TRANSACTION_DETAIL_TAG = "TRANSACTION_DETAIL_TAG_%d"
    }

    private val items = mutableListOf<CarouselItem>()

    /*
     * Tags each item view with its position and sets the start and end padding on the root view.
     */
    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Position 3 gives the tag TRANSACTION_DETAIL_TAG_3. A view rebound at another position is
        // tagged again.
        holder.itemView.tag = String.format(TRANSACTION_DETAIL_TAG, position)
        // Only start and end padding change. Top and bottom stay as the layout sets them.
        holder.itemView.updatePadding(left = initialPadding, right = initialPadding)
    }

    /**
     * Sets the new items in the adapter.
     *
     * @param newItems the new items.
     */
    fun setItems(newItems: List<CarouselItem>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is notified, so a list of another length adds or drops its pages too.
        notifyDataSetChanged()
    }

    /**
     * Computes the item id: if placeholder, then -1 is returned, otherwise the transaction id is
     * returned.
     *
     * @param position the position.
     *
     * @return the item id.
     */
    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is CarouselItem.TransactionId -> item.id.toLong()
        // Every placeholder shares the id -1. A transaction's id is its own id, so its fragment
        // keeps its identity when it changes position.
        CarouselItem.Placeholder -> -1L
    }

    /**
     * The ids of [getItemId] are transaction ids or -1, not positions, so the default check of
     * 0 until the item count would drop their fragments and saved states.
     */
    override fun containsItem(itemId: Long): Boolean = items.indices.any { getItemId(it) == itemId }

    /**
     * The position is fixed when the fragment is created.
     */
    override fun createFragment(position: Int): Fragment = when (val item = items[position]) {
        is CarouselItem.TransactionId -> TransactionDetailsFragment.newInstance(
            transactionId = item.id,
            position = position,
        )

        CarouselItem.Placeholder -> ActivityFragment()
    }

    override fun getItemCount(): Int = items.size
}
