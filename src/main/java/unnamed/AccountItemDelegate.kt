/*
 * Renders one funding account row into a list item. bind() first hides every optional view, then
 * fills the title, the owner line from the model's message, and the balance text and color,
 * resolving messages against the item's context. A click anywhere on the row runs the callback
 * passed to the constructor.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class AccountItemDelegate(model: SynthesisRow.FundingAccount, private val onClicked: () -> Unit) : BaseItem<SynthesisRow.FundingAccount>(model, SecurPassLayouts.accountItem) {

    private fun onClickHandler(clickedView: View) {
        onClicked.invoke()
    }

    override fun ItemViewHolder.bind() {
        // Every optional view is hidden on each bind, so a reused this does not keep views shown
        // by an earlier bind.
        val binding = AccountItemBinding.bind(itemView)
        binding.sticker.visibility = View.GONE
        binding.accountBankBadge.visibility = View.GONE
        binding.accountBank.visibility = View.GONE
        binding.amountShimmering.visibility = View.GONE
        binding.accountUpcoming.visibility = View.GONE
        binding.accountUpcomingAmount.visibility = View.GONE
        binding.accountCasden.visibility = View.GONE
        binding.accountCasdenAmount.visibility = View.GONE
        binding.accountSyncError.visibility = View.GONE
        binding.accountLoader.visibility = View.GONE
        binding.accountTitle.setText(model.title)
        // The owner line is shown again with no line limit, so a long message wraps in full
        // instead of being cut.
        binding.accountOwner.visibility = View.VISIBLE
        binding.accountOwner.text = model.message.resolveToString(itemContext)
        binding.accountOwner.maxLines = Int.MAX_VALUE
        binding.accountBalance.text = model.amount.value.resolveToString(itemContext)
        binding.accountBalance.setTextColorValue(model.amount.colorAttr)
        // The listener is set again on each bind, so a reused view calls this delegate's callback
        // and not an earlier one's.
        binding.root.setOnClickListener {
            onClickHandler(it)
        }
    }

}
