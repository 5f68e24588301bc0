/*
 * Fills one account card of the synthesis list from a SynthesisRow.Account model. It sets the
 * texts, the loader, the sticker, the overlay and the card shape. bind reads only the model and
 * writes through the generated binding, so binding the view to another model rewrites every view
 * it touches. Several visibilities are copied from views set just before them, so the order of
 * steps inside bind matters.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.account.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AccountItemBinding
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.ProfileLabelType
import unnamed.R
import unnamed.SynthesisRow
import unnamed.applyCardShape
import unnamed.bindBadgeColors
import unnamed.dimenResToPixelSize
import unnamed.setStatusText
import unnamed.setTextColorValue
import unnamed.setTextOrHide

/**
 * accountClicked receives the model id on a tap, and by default does nothing.
 */
class AccountItem(
    model: SynthesisRow.Account,
    private val accountClicked: (String) -> Unit = {}
) : BaseItem<SynthesisRow.Account>(model, R.layout.account_item) {

    // Captured once at construction so itemId returns the id of the model this item was built
    // with.
    private val accountId = model.id

    // The cast throws if the parent gives other layout params, and assigning the params back makes
    // the view request a new layout.
    private fun setTopMargin(view: View, topMargin: Int) {
        val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        view.layoutParams = params
    }

    override fun ItemViewHolder.bind() {
        val binding = AccountItemBinding.bind(itemView)

        // The format argument is the model id, so each card gets its own transition name.
        ViewCompat.setTransitionName(itemView, itemContext.getString(R.string.account_transition, model.id))

        binding.apply {
            accountLabel.text = model.label.resolveToString(itemContext)

            if (model.shimmerAmount) {
                binding.amountShimmering.stopShimmer()
            } else {
                // The balance text and colour are written only in this callback, so they appear
                // when the shimmer stops.
                binding.amountShimmering.stopAfterCycle {
                    accountBalance.setTextOrHide(model.balance?.value?.resolveToString(itemContext))
                    accountBalance.setTextColorValue(model.balance?.colorAttr)
                }
            }

            accountNumber.setTextOrHide(model.reference)
            accountOwner.setTextOrHide(model.owner)
            accountBank.setTextOrHide(model.bank?.name?.resolveToString(itemContext))

            accountBankBadge.bindBadgeColors(model.bank)

            accountUpcomingAmount.setStatusText(model.upcomingAmount)

            accountUpcoming.text = model.upcomingLabel.resolveToString((itemContext))
            // This must follow setStatusText, because the label copies whatever visibility the
            // amount view ended up with.
            accountUpcoming.visibility =
                if (accountUpcomingAmount.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            accountLoader.visibility = if (model.cellLoader) View.VISIBLE else View.GONE

            sticker.visibility =
                if (model.profileSticker == ProfileLabelType.NONE) View.GONE else View.VISIBLE

            sticker.text = model.profileSticker.title?.let { itemContext.getString(it) } ?: ""

            // If the sticker is shown, the bank and the label both get marginLarge. With no
            // sticker and no bank name, the bank gets marginLarge and the label gets marginSmall.
            // With no sticker but a bank name, the bank gets marginSmall and the label gets
            // marginLarge.
            if (sticker.visibility == View.VISIBLE) {
                setTopMargin(accountBank, itemContext.dimenResToPixelSize(R.dimen.marginLarge))
                setTopMargin(accountLabel, itemContext.dimenResToPixelSize(R.dimen.marginLarge))
            } else {
                when (model.bank?.name == null) {
                    true -> {
                        setTopMargin(accountBank, itemContext.dimenResToPixelSize(R.dimen.marginLarge))
                        setTopMargin(accountLabel, itemContext.dimenResToPixelSize(R.dimen.marginSmall))
                    }

                    false -> {
                        setTopMargin(accountBank, itemContext.dimenResToPixelSize(R.dimen.marginSmall))
                        setTopMargin(accountLabel, itemContext.dimenResToPixelSize(R.dimen.marginLarge))
                    }
                }
            }
            accountCasdenAmount.setTextOrHide(model.casdenPoints?.resolveToString(itemContext))
            // This follows the amount's visibility, the same way as the upcoming row.
            accountCasden.visibility =
                if (accountCasdenAmount.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            accountSyncError.setTextOrHide(model.syncError?.resolveToString(itemContext))

            root.let {
                it.tag = model.id
                it.setOnClickListener { accountClicked(model.id) }
                // setOnClickListener marks a view clickable, so this must come afterwards for
                // disabled rows to stay unclickable.
                it.isClickable = model.isDisabled.not()
            }
            overlay.visibility = if (model.isDisabled) View.VISIBLE else View.GONE
            applyCardShape(itemContext, cardView, model.hasCard)
        }
    }

    override fun itemId(): String = accountId
}
