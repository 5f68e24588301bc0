/*
 * List item for a shimmer placeholder model; binding stops the shimmer on its
 * ShimmeringFrameLayout.
 */
package unnamed

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout

class ShimmerItem<T : ShimmerContent.Placeholder>(model: T) : BaseItem<T>(model, HomeLayouts.shimmerItem) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<ShimmeringFrameLayout>(HomeIds.shimmerLayout).stopShimmer()
    }
}
