/*
 * A list item that shows one account: a pro sticker, its name, a colored amount, and optional
 * number and owner lines. bind fills the views from the model each time a holder is bound. A tap
 * on the container passes the account id to the onClick callback given at construction.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class StickerItem<T : StickerItemData>(
    model: T,
    private val onClick: ((String) -> Unit)
) : BaseItem<T>(model = model, layout = LayoutIds.item_sticker) {

    override fun ItemViewHolder.bind() {
        val binding = StickerBinding.bind(itemView)
        binding.sticker.isVisible = model.account.isPro
        binding.title.text = model.account.labelName
        binding.amount.text = model.account.coloredAmount.value.resolveToString(itemContext)
        binding.amount.setTextColor(model.account.coloredAmount.resolveColor(itemContext))
        // An empty number hides its line instead of leaving a blank row; the owner line below
        // follows the same rule.
        if (model.account.accountNumber.isNotEmpty()) {
            binding.accountNumber.text = model.account.accountNumber
            binding.accountNumber.isVisible = true
        } else {
            binding.accountNumber.isVisible = false
        }
        if (model.account.ownerLabelName.isNotEmpty()) {
            binding.accountOwner.text = model.account.ownerLabelName
            binding.accountOwner.isVisible = true
        } else {
            binding.accountOwner.isVisible = false
        }
        com.appdynamics.eumagent.runtime.b.C(binding.container) { notifyClick(it) }
    }

    /**
     * The view argument is not used; only the account id is reported.
     */
    private fun notifyClick(view: View) {
        onClick(model.account.id)
    }
}
