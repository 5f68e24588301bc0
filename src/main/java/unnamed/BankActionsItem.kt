/*
 * Binds the bank actions row. Each of the three labels is shown or hidden by its model flag, and a
 * tap calls the matching no-argument callback. A listener is attached to each label whether or not
 * it is visible.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible

class BankActionsItem(model: AccountListItem.ActionsItem,
                      private val onAddAccountClicked: () -> Unit,
                      private val onEditIdentifiersClicked: () -> Unit,
                      private val onDeleteBankClicked: () -> Unit)
    : BaseItem<AccountListItem.ActionsItem>(model, BankLayouts.bank_actions) {

    override fun ItemViewHolder.bind() {
        val binding = BankActionsBinding.bind(itemView)

        binding.addAccountLabel.isVisible = model.canAddAccount
        binding.addAccountLabel.setOnClickListener { onAddAccountClick(it) }

        binding.editIdentifiersLabel.isVisible = model.canEditIdentifiers
        binding.editIdentifiersLabel.setOnClickListener { onEditIdentifiersClick(it) }

        binding.deleteBankLabel.isVisible = model.canDeleteBank
        binding.deleteBankLabel.setOnClickListener { onDeleteBankClick(it) }
    }

    /**
     * The clicked View is ignored, so callbacks learn nothing about which view fired.
     */
    private fun onAddAccountClick(v: View) {
        onAddAccountClicked()
    }

    private fun onEditIdentifiersClick(v: View) {
        onEditIdentifiersClicked()
    }

    private fun onDeleteBankClick(v: View) {
        onDeleteBankClicked()
    }

}
