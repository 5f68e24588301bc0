package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Row of an aggregated card on its bank's screen: the masked number and the card's label; a tap
 * runs [onClicked].
 */
class CardItemView(
    model: AccountListItem.CardItem,
    private val onClicked: () -> Unit
) : BaseItem<AccountListItem.CardItem>(model, R.layout.discreet_text_item) {

    override fun ItemViewHolder.bind() {
        with(DiscreetTextItemBinding.bind(itemView)) {
            titleText.text = model.pan?.resolveToString(itemContext)
            subtitleText.text = model.label?.resolveToString(itemContext)
            root.setOnClickListener { onClicked() }
        }
    }
}
