/*
 * List item that shows a titled action row built from a UsefulNumbersModel's string resource and
 * icon. Tapping the row runs the callback without passing the model or the view.
 */
package unnamed

import android.view.View

class TitledActionItem(
    model: UsefulNumbersModel,
    private val callback: () -> Unit
) : BaseItem<UsefulNumbersModel>(model, R.layout.titled_action) {

    override fun ItemViewHolder.bind() {
        val bind = TitledActionBinding.bind(itemView)
        val title = itemContext.getString(model.title)
        bind.setupTitledAction(title, model.iconRes)
            .setOnClickListener { v -> onButtonClick(v) }
    }

    private fun onButtonClick(v: View) {
        callback()
    }
}
