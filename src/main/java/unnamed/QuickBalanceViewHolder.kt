/*
 * Binds one account row of the quick balance list to its card layout, filling the label, balance,
 * owner, bank, upcoming and outstanding amounts and a sticker from the model, with optional values
 * passed through setTextOrHide. Each caption row takes its visibility from the amount row bound
 * just before it, so the order of these steps matters, and a click anywhere on the item runs the
 * supplied callback.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class QuickBalanceViewHolder(
    model: HomeQuickBalanceRow.AccountItem,
    private val onClick: () -> Unit
) : BaseItem<HomeQuickBalanceRow.AccountItem>(model, AccountLayouts.quickBalanceItem) {

    override fun ItemViewHolder.bind() {
        with(QuickBalanceItemBinding.bind(itemView)) {
            accountLabel.text = model.label.resolveToString(itemContext)

            quickBalanceAccountBalance.run {
                setTextOrHide(model.balance?.value?.resolveToString(itemContext))
                setTextColorValue(model.balance?.colorAttr)
            }

            quickBalanceAccountOwner.setTextOrHide(model.owner)

            quickBalanceAccountBank.setTextOrHide(model.bank?.name?.resolveToString(itemContext))
            quickBalanceAccountBankBadge.bindBadgeColors(model.bank)

            quickBalanceAccountUpcomingAmount.setTextOrHide(model.upcomingAmount?.value?.resolveToString(itemContext))
            // Must run after the upcoming amount line above, because the caption copies whatever
            // visibility that amount view was left with.
            quickBalanceAccountUpcoming.run {
                this.text = model.upcomingLabel.resolveToString(itemContext)
                this.isVisible = quickBalanceAccountUpcomingAmount.isVisible
            }

            quickBalanceAccountOutstandingAmount.setTextOrHide(model.outstandingAmount?.value?.resolveToString(itemContext))
            quickBalanceAccountOutstanding.run {
                this.text = model.outstandingLabel.resolveToString(itemContext)
                this.isVisible = quickBalanceAccountOutstandingAmount.isVisible
            }

            // The sticker shows for any type other than NONE; a type without a title resource gets
            // empty text.
            accountSticker.run {
                isVisible = model.displaySticker != ProfileLabelType.NONE
                text = model.displaySticker.title?.let { this.context.getString(it) }.orEmpty()
            }

            root.tag = model.id
            // Only the first item gets the first-item radius as the first argument; the second
            // argument is always the default radius.
            cardView.setCornerRadii(itemContext, Dimens.firstItemCornerRadius.takeIf { model.isFirst } ?: Dimens.defaultCornerRadius, Dimens.defaultCornerRadius)
            itemView.setOnClickListener { onClick() }
        }
    }

}
