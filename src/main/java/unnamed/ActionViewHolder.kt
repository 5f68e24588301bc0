package unnamed

import android.view.View

class ActionViewHolder<T: LayoutProvider>(model: T, private val onAction: (ErrorDialogType) -> Unit, private val onClose: (ErrorDialogType) -> Unit)
    : BaseItem<T>(model, R.layout.item_action) {

    private fun onActionClick(view: View) {
        onAction(model.info)
    }

    private fun onCloseClick(view: View) {
        onClose(model.info)
    }

    /**
     * Listeners are set again on every bind, so a recycled view calls back with this model's
     * info.
     */
    override fun ItemViewHolder.bind() {
        val binding = ItemActionBinding.bind(itemView)
        binding.titleView.setText(model.info.title)
        binding.messageView.setText(model.info.message)
        val actionButton = binding.actionView.apply {
            // A null action hides the button and leaves its text unchanged.
            visibility = model.info.action?.let { View.VISIBLE } ?: View.GONE
            model.info.action?.let { setText(it) }
        }
        // The close button is only shown when an action is present
        binding.closeView.apply {
            visibility = model.info.action?.let { View.VISIBLE } ?: View.GONE
        }
        actionButton.setOnClickListener { onActionClick(it) }
        binding.closeView.setOnClickListener { onCloseClick(it) }
    }
}
