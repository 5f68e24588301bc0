package unnamed

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.time.format.DateTimeFormatter

/**
 * List item showing an order in error, with an expandable detail.
 */

class OrderErrorAdapterDelegate(
    orderItem: Order,
    private val displayErrorDetail: Boolean,
    private val isSingleListItem: Boolean,
    private val onClickCallback: (Boolean) -> Unit
) : BaseItem<Order>(
    orderItem,
    R.layout.order_error_item
) {
    /**
     * Runs on every bind, so all views are set again from the item's state.
     */
    override fun ItemViewHolder.bind() = with(OrderErrorItemBinding.bind(itemView)) {
        val animDuration = itemContext.resources.getInteger(android.R.integer.config_shortAnimTime)
            .toLong()

        expandIcon.apply {
            // Sets the rotation directly, without animating, so a rebound view shows its current
            // state at once.
            setRotation(if (model.isExpanded) 180f else 0f)
            setOnClickListener {
                model.isExpanded = !model.isExpanded
                updateDetailVisibility(this@with, model, animDuration, isSingleListItem)
            }
        }

        // Day/month/year with zero padding.
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        detailErrorOrderDateValue.text = model.operationInError.date.format(dateFormatter)
        // When the amount is null, the amount text is not set here. A missing currency becomes an
        // empty string.
        model.operationInError.amount?.let {
            val currency = model.operationInError.currency ?: EMPTY_STRING
            detailErrorOrderAmountValue.text = Amount(it, currency).formatted(true)
        }

        operationId.text = getString(R.string.order_error_operation_id, model.operationInError.technicalId.operationId).resolveToString(itemContext)
        orderType.text = itemContext.getString(model.operationInError.category.typeName)

        // Keep the message size constant: blank and invisible when there is no error to display.
        detailErrorOrderMessage.apply {
            if (displayErrorDetail) {
                text = model.operationInError.error
                visibility = VISIBLE
            } else {
                text = EMPTY_STRING
                visibility = INVISIBLE
            }
        }
        // Applies the visibilities for the current expansion state without toggling it. In a
        // single-item list this also fires the callback on every bind.
        updateDetailVisibility(this, model, animDuration, isSingleListItem)
    }

    /**
     * Set visibility of order detail items.
     *
     * @param binding order error binding
     * @param orderError order error
     * @param animDuration duration of expand detail animation
     * @param singleListItem whether the click callback is notified
     */
    private fun updateDetailVisibility(
        binding: OrderErrorItemBinding,
        orderError: Order,
        animDuration: Long,
        singleListItem: Boolean,
    ) {
        // Expanded means the icon is rotated 180 degrees.
        binding.expandIcon.animate()
            .setDuration(animDuration)
            .rotation(if (orderError.isExpanded) 180f else 0f)
            .start()
        binding.detailErrorOrderAmount.visibility =
            if (orderError.isExpanded) VISIBLE else GONE
        binding.detailErrorOrderAmountValue.visibility =
            if (orderError.isExpanded) VISIBLE else GONE
        binding.detailErrorOrderDate.visibility = if (orderError.isExpanded) VISIBLE else GONE
        binding.detailErrorOrderDateValue.visibility = if (orderError.isExpanded) VISIBLE else GONE

        //Display error message only if on detail display mode
        binding.detailErrorOrderMessage.visibility =
            when {
                // The message needs both expansion and displayErrorDetail. When collapsed it is
                // GONE, which replaces the INVISIBLE set during bind.
                orderError.isExpanded && displayErrorDetail -> VISIBLE
                else -> GONE
            }
        // The callback receives the expansion state only when singleListItem is true.
        if (singleListItem) this.onClickCallback(orderError.isExpanded)
    }
}

private const val EMPTY_STRING = ""
