/*
 * Renders one digit of a dial pad as a TextView list item. A tap first calls the listener's
 * onDismiss when haptic feedback is enabled, then passes the digit string to onClick.
 */
package unnamed

import android.view.View
import android.widget.TextView

class DialKeyItem(
    keyItem: String,
    private val isHapticFeedbackEnabled: Boolean,
    private val hapticView: PaymentActionListener,
    private val onClick: (String) -> Unit
) : BaseItem<String>(keyItem, (LayoutResources.dialKeyItem)) {

    override fun ItemViewHolder.bind() = with(itemView as TextView) {
        text = model
        setOnClickListener { onKeyClicked(it) }
    }

    private fun onKeyClicked(view: View) {
        if (isHapticFeedbackEnabled) {
            hapticView.onDismiss()
        }
        onClick(model)
    }

    companion object {
        private val KEYS: List<String> = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")

        fun getKeys(): List<String> = KEYS
        /**
         * Returns a new list, so callers cannot change KEYS through it.
         */
        fun getKeysCopy(): List<String> = getKeys().toList()
    }
}
