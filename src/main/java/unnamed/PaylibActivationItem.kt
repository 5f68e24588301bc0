package unnamed

import android.view.View
import android.widget.TextView

/**
 * The Paylib settings row of adhesion B: its title, a button that activates Paylib ([confirmClick]) and one that
 * deletes the user's Paylib data ([cancelClick]).
 */
class PaylibActivationItem(
    options: ActivationIcon,
    private val confirmClick: () -> Unit,
    private val cancelClick: () -> Unit
) : BaseItem<ActivationIcon>(options, R.layout.item_paylib_activation) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.paylib_activation_title).text = model.title?.let { itemContext.getString(it) }
        itemView.findViewById<View>(R.id.paylib_activation_confirm).setOnClickListener { confirmClick() }
        itemView.findViewById<View>(R.id.paylib_activation_cancel).setOnClickListener { cancelClick() }
    }
}
