package unnamed

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout

class ShimmerLoadingItem(delegate: ListItem6.Divider2) : BaseItem<ListItem6.Divider2>(delegate, LayoutIds4.shimmerLoadingItem) {
    override fun ItemViewHolder.bind() {
        val shimmering = itemView.findViewById<ShimmeringFrameLayout>(ViewIds.shimmerLayout)
        // Binding stops the shimmer, and nothing in this item starts it again.
        shimmering.stopShimmer()
    }
}
