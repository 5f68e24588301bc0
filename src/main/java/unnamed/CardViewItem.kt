/*
 * List item for an empty quick-balance row: it binds the empty card layout, rounds its top and
 * bottom corners from dimension resources and starts the content load animation on each bind.
 */
package unnamed

class CardViewItem(
    model: HomeQuickBalanceRow.EmptyItem
) : BaseItem<HomeQuickBalanceRow.EmptyItem>(
    model = model,
    layout = CardLayouts.emptyItem
) {

    override fun ItemViewHolder.bind() {
        val binding = CardViewBinding.bind(
            itemView
        )

        with(binding.cardView) {
            setCornerRadii(
                context = itemContext,
                rTopId = CardDimens.topLeftRadius,
                rBottomId = R.dimen.cardCornerRadiusSquare
            )
        }

        binding.content.startLoadAnimation()
    }

}
