package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A card row of the synthesis, under its account: owner, number, label, incur and sync error. A tap
 * hands back the card id. (unnamed.CardItem is another class, a card of the coach notifications.)
 */
class SynthesisCardItem(model: SynthesisRow.Card, private val cardClicked: (String) -> Unit = {}) :
    BaseItem<SynthesisRow.Card>(model, R.layout.card_list_item) {

    override fun ItemViewHolder.bind() {
        val binding = CardListItemBinding.bind(itemView)
        binding.cardIcon.setImageResource(model.icon)
        binding.cardOwner.setTextOrHide(model.owner)
        binding.cardNumber.setTextOrHide(model.number?.resolveToString(itemContext))
        binding.cardLabel.setTextOrHide(model.label?.resolveToString(itemContext))
        binding.cardIncurAmount.setTextOrHide(
            model.syncError?.resolveToString(itemContext) ?: model.incur?.value?.resolveToString(itemContext)
        )
        binding.cardIncurAmount.setTextColorValue(model.incur?.colorAttr)
        binding.root.tag = model.id
        binding.root.setOnClickListener { cardClicked(model.id) }
    }
}
