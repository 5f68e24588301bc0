package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class OrderItemRow(
    orderItem: OrderItem,
    private val listenerOnClick: ActionFunction<OrderItem, Unit>,
    private val listenerOnCheckChange: ActionFunction<OrderItem, Unit>,
    private val selecting: Boolean,
) : BaseItem<OrderItem>(orderItem, OrderLayouts.orderItem) {

    override fun ItemViewHolder.bind() {
        val ui = OrderItemViewBinding.bind(itemView)
        ui.typeText.setText(itemView.context.getString(model.order.type.getTypeName()))
        ui.valueText.setText(model.order.title)
        val isAdd = model.order.type.isBeneficiaryAddition()

        if (!isAdd) {
            ui.amountLabel.setText(itemView.context.getString(LabelKeys.orderDescriptionFormat, model.order.description))
            // Non-addition orders must carry both amount and currency, or binding throws.
            val amount = Amount(model.order.amount ?: throw IllegalStateException("Amount is requiered"), model.order.currency ?: throw IllegalStateException("Currency is requiered"))
            ui.operationTraysViewItemOrderAmount.setText(amount.formatted(true))
            // Zero counts as neutral; only strictly positive amounts are shown as positive.
            val color = if (model.order.amount!! > 0.0) ColorResources.positive else ColorResources.neutral
            ui.operationTraysViewItemOrderAmount.setTextColor(ContextColors.getColorCompat(itemContext, color))
        } else {
            ui.amountLabel.setText(model.order.description)
        }

        // Beneficiary additions show no amount, only the description.
        ui.operationTraysViewItemOrderAmount.visibility = if (!model.order.type.isBeneficiaryAddition()) View.VISIBLE else View.GONE

        itemView.setOnClickListener {
            // Taps are ignored while selecting, so the checkbox alone drives selection.
            if (!selecting) {
                listenerOnClick(model)
            }
        }
        ui.selectCheckBox.apply {
            visibility = if (selecting) View.VISIBLE else View.GONE
            // Cleared first so that setting isChecked on a recycled view does not fire the
            // previous row's listener.
            setOnCheckedChangeListener(null)
            isChecked = model.isSelected
            setOnCheckedChangeListener { _, isChecked ->
                model.isSelected = isChecked
                listenerOnCheckChange(model)
            }
        }

        // A null error count hides the arrow and both delivery lines together.
        ui.operationTraysViewItemOrderArrow.visibility = if (model.order.inErrorDeliveries != null) View.VISIBLE else View.GONE

        model.order.inErrorDeliveries?.let { number ->
            ui.operationTraysViewItemTotalDeliveries.apply {
                text = itemContext.resources.getQuantityString(CountLabelKeys.totalDeliveries, model.order.totalDeliveries, model.order.totalDeliveries)
            }

            // Any error count above zero switches to the alert colour and error icon. Zero shows
            // the success icon.
            val hasError = number.toInt() > 0
            if (hasError) {
                ui.operationTraysViewItemInErrorDeliveries.apply {
                    text = context.resources.getString(LabelKeys.deliveriesInError, number.toInt())
                    setTextColor(ContextColors.getColorCompat(context, ColorResources.alert))
                }
                ui.inErrorIconView.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, IconResources.errorIcon))
                    setColorFilter(ContextColors.getColorCompat(context, ColorResources.alert))
                }
            } else {
                ui.operationTraysViewItemInErrorDeliveries.apply {
                    text = context.resources.getString(LabelKeys.noDeliveryInError)
                    setTextColor(ContextColors.getColorCompat(context, ColorResources.neutral))
                }
                ui.inErrorIconView.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, IconResources.successIcon))
                    setColorFilter(ContextColors.getColorCompat(context, ColorResources.positive))
                }
            }
        }
        ui.operationTraysViewItemTotalDeliveries.visibility = if (model.order.inErrorDeliveries != null) View.VISIBLE else View.GONE
        ui.operationTraysViewItemInErrorDeliveries.visibility = if (model.order.inErrorDeliveries != null) View.VISIBLE else View.GONE
    }
}
