/*
 * Placeholder list item that stops its shimmer when it is bound.
 */
package unnamed

class TransitionItemDelegate(
    model: PlaceholderEntry
) : BaseItem<PlaceholderEntry>(model, R.layout.item_transition) {

    override fun ItemViewHolder.bind() {
        val binding = TransitionItemBinding.bind(itemView)

        // Starting the delayed transition before stopShimmer lets the resulting layout change
        // animate instead of jumping.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.transitionContainer)
        binding.transitionContainer.stopShimmer()
    }
}
