/*
 * List item that shows the model's card title in the binding's cardTitle view.
 */
package unnamed

class TextItemBinder2(model: CardInsuranceTitle) :

  BaseItem<CardInsuranceTitle>(model, R.layout.item_card_button_subtitle_action) {
  override fun ItemViewHolder.bind() {
    with(ItemTextBinding.bind(itemView).cardTitle) {

      text = model.cardTitle
    }
  }
}
