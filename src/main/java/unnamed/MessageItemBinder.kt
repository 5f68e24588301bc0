package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A message row of the quick balance list (session expired, balance unavailable or in error),
 * with its optional icon before the text.
 */
class MessageItemBinder(model: HomeQuickBalanceRow.MessageItem) : BaseItem<HomeQuickBalanceRow.MessageItem>(model, TitleLayouts.title) {

    override fun ItemViewHolder.bind() {
        TitleItemBinding.bind(itemView).title.apply {
            text = model.message?.resolveToString(itemContext)
            setCompoundDrawablesRelativeWithIntrinsicBounds(model.icon ?: 0, 0, 0, 0)
        }
    }
}
