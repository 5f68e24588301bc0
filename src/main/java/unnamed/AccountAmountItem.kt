/*
 * Binds one account into the discreet text layout, with the label as subtitle, the amount as
 * status text and the family as title; a tap anywhere on the row calls onEditClicked.
 */
package unnamed

import android.view.View

class AccountAmountItem(
    model: AccountListItem.AccountItem,
    private val onEditClicked: () -> Unit
) : BaseItem<AccountListItem.AccountItem>(model, R.layout.discreet_text_item) {

    override fun ItemViewHolder.bind() {
        with(DiscreetTextItemBinding.bind(itemView)) {
            subtitleText.setText(model.label)
            discreetText.setStatusText(model.amount)
            titleText.setText(model.family)
            root.setOnClickListener { notifyEditClicked(it) }
        }
    }

    private fun notifyEditClicked(view: View) {
        onEditClicked()
    }
}
