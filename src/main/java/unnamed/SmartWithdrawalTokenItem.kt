/*
 * List item that shows one smart-withdrawal token: a title with its id, the amount with a suffix,
 * and a validity line styled by status. bind resolves the token's status code through
 * TokenStatus.fromCode in three separate mappings, for text style, background and validity
 * wording, so those when blocks must be kept in step. Clicking the container hands the bound model
 * to onSelected.
 */
package unnamed

import android.content.Context
import androidx.core.widget.TextViewCompat
import fr.lantabex.pulsar.smartwithdrawal.ui.details.SmartWithdrawalTokenFormatter
import fr.lantabex.pulsar.smartwithdrawal.ui.details.TokenStatus

class SmartWithdrawalTokenItem(
    model: SmartWithdrawalTokenModel,
    private val onSelected: (SmartWithdrawalTokenModel) -> Unit,
) : BaseItem<SmartWithdrawalTokenModel>(
    model = model,
    layout = SmartWithdrawalLayout.smart_withdrawal_detail_token_item,
) {

    override fun ItemViewHolder.bind() {
        // A new binding is made from itemView on every bind, so nothing from an earlier model is
        // kept.
        val binding = SmartWithdrawalTokenItemBinding.bind(itemView)
        binding.title.text = itemContext.getString(SmartWithdrawalString.token_title, model.idRetraitSansCarteId)
        binding.value.text = getTokenValueText(model, itemContext)
        binding.subtitle.text = getTokenValidityText(model, itemContext)
        // Style and background are chosen from the same status, so colour and background always
        // match.
        TextViewCompat.setTextAppearance(
            binding.subtitle,
            statusStyleRes(model),
        )
        binding.subtitle.background = DrawableResolver.getDrawable(
            context = itemContext,
            drawableId = statusBackgroundRes(model),
        )
        // The lambda captures the model of this item; each bind sets a new listener.
        binding.containerView.setOnClickListener { onSelected(model) }
    }

    /**
     * DELETED and EXPIRED share the inactive background. Any status not listed, including one
     * fromCode cannot map, looks like ACTIVE.
     */
    private fun statusBackgroundRes(model: SmartWithdrawalTokenModel): Int {
        return when (TokenStatus.fromCode(model.statutJetonCode)) {
            TokenStatus.ACTIVE -> SmartWithdrawalDrawable.bg_token_status_active
            TokenStatus.USED -> SmartWithdrawalDrawable.bg_token_status_used
            TokenStatus.DELETED, TokenStatus.EXPIRED -> SmartWithdrawalDrawable.bg_token_status_inactive
            else -> SmartWithdrawalDrawable.bg_token_status_active
        }
    }

    /**
     * Covers the same cases and fallback as statusBackgroundRes, giving text styles instead of
     * drawables.
     */
    private fun statusStyleRes(model: SmartWithdrawalTokenModel): Int {
        return when (TokenStatus.fromCode(model.statutJetonCode)) {
            TokenStatus.ACTIVE -> SmartWithdrawalStyle.text_token_status_active
            TokenStatus.USED -> SmartWithdrawalStyle.text_token_status_used
            TokenStatus.DELETED, TokenStatus.EXPIRED -> SmartWithdrawalStyle.text_token_status_inactive
            else -> SmartWithdrawalStyle.text_token_status_active
        }
    }

    /**
     * Unlike style and background, DELETED and EXPIRED get separate wording here. Any other status
     * falls back to the active text. Each string receives the expiry date and then the time.
     */
    private fun statusTextRes(model: SmartWithdrawalTokenModel): Int {
        return when (TokenStatus.fromCode(model.statutJetonCode)) {
            TokenStatus.ACTIVE -> SmartWithdrawalString.token_validity_active
            TokenStatus.USED -> SmartWithdrawalString.token_validity_used
            TokenStatus.DELETED -> SmartWithdrawalString.token_validity_deleted
            TokenStatus.EXPIRED -> SmartWithdrawalString.token_validity_expired
            else -> SmartWithdrawalString.token_validity_active
        }
    }

    /**
     * Fills the token_amount template with the raw amount value and the suffix the formatter
     * derives from the token.
     */
    private fun getTokenValueText(token: SmartWithdrawalTokenModel, context: Context): String {
        return context.getString(
            SmartWithdrawalString.token_amount,
            token.montantRetraitValue,
            SmartWithdrawalTokenFormatter.amountSuffix(token),
        )
    }

    private fun getTokenValidityText(token: SmartWithdrawalTokenModel, context: Context): String {
        val expiration = ValidityCalculator.computeExpiry(token)
        // Without a computed expiry, the status is ignored and one fixed "unavailable" string is
        // shown.
        return if (expiration != null) {
            context
                .getString(
                    statusTextRes(model),
                    expiration.formatDayFullMonthYear(),
                    expiration.formatHourMinute(),
                )
                .toUpperFrench()
        } else {
            context.getString(SmartWithdrawalString.validity_unavailable_item)
        }
    }
}
