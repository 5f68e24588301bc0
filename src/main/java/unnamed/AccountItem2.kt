/*
 * Binds an account list item to its row view, filling in the label, the balance and its color, the
 * owner, the bank name and the bank badge. Tapping either the row or the checkbox reports the
 * account id through accountClicked.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class AccountItem2(
    model: CustomTabsAccountListItem.Account,
    private val accountClicked: (String) -> Unit
) : BaseItem<CustomTabsAccountListItem.Account>(
    model = model,
    layout = SecurPassLayouts.ACCOUNT_ITEM
) {

    override fun ItemViewHolder.bind() {
        val binding = AccountItemBinding.bind(itemView)

        binding.accountCheckBox.visibility = View.VISIBLE
        binding.accountCheckBox.isChecked = model.isChecked
        binding.accountLabel.text = model.label.resolveToString(itemContext)
        binding.accountBalance.setTextOrHide(
            model.balance?.value?.resolveToString(itemContext)
        )
        binding.accountBalance.setTextColorValue(model.balance?.colorAttr)
        binding.accountOwner.setTextOrInvisible(model.owner)
        binding.accountBank.setTextOrHide(model.bank?.name?.resolveToString(itemContext))
        binding.accountBankBadge.bindBadgeColors(model.bank)

        binding.root.setOnClickListener {
            // Inverse the checkbox value
            accountClicked(model.id)
            // The row tap has to flip the checkbox by hand, and it does so only after the callback
            // has run.
            binding.accountCheckBox.toggle()
        }
        // A checkbox flips itself when tapped, so this listener only needs to run the callback.
        binding.accountCheckBox.setOnClickListener {
            accountClicked(model.id)
        }
    }
}
