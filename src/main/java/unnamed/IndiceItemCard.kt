/*
 * List card for an IndiceItemModel: bind shows the model item's title and shows indiceId as text
 * when it is non-null, otherwise it hides the indice view.
 */
package unnamed

import androidx.core.view.isVisible

class IndiceItemCard(
  model: IndiceItemModel,
  private val indiceId: Int?
) : BaseItem<IndiceItemModel>(model, LayoutIds.indice_item) {
  public override fun ItemViewHolder.bind() {
    val binding = IndiceItemBinding.bind(itemView)

    binding.title.text = model.item.title

    indiceId?.run {
      binding.indice.isVisible = true
      binding.indice.text = toString()
    } ?: run { binding.indice.isVisible = false }
  }
}
