/*
 * List item for the loading placeholder layout; binding finds the shimmer view in the item layout
 * and stops its animation.
 */
package unnamed

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout

class ShimmerLoadingItem(delegate: CoachNotificationItem.LoadingItem) : BaseItem<CoachNotificationItem.LoadingItem>(delegate, CoachLayouts.shimmerLoadingItem) {
    override fun ItemViewHolder.bind() {
        val shimmering = itemView.findViewById<ShimmeringFrameLayout>(ViewIds.shimmerLayout)
        shimmering.stopShimmer()
    }
}
