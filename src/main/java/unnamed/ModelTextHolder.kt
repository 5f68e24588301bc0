/*
 * Renders an account list info model as a title row by copying its message into itemTitle.
 */
package unnamed

internal class ModelTextHolder<T : AccountListItem2.AccountListInfo>(model: T) : BaseItem<T>(model, HomeLayouts.item_title) {

	override fun ItemViewHolder.bind() = with(ItemTitleBinding.bind(itemView)) {
		itemTitle.text = model.message
	}
}
