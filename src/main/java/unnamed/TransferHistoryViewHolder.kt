package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one transfer history row (layout c0): account label, amount, dates, status label and icon.
 */
class TransferHistoryViewHolder private constructor(
    val rootView: View,
    val accountLabelView: TextView,
    val amountView: TextView,
    val dateView: TextView,
    val statusLabel: TextView,
    val statusImage: ImageView
) {
    companion object {
        fun of(view: View) = TransferHistoryViewHolder(
            view,
            view.findViewById(R.id.accountLabelView),
            view.findViewById(R.id.amountView),
            view.findViewById(R.id.dateView),
            view.findViewById(R.id.statusLabel),
            view.findViewById(R.id.statusImage)
        )
    }
}
