/*
 * Binds a list row holding a button and a progress view: binding shows the clickable button, and a
 * click calls the listener, then animates swapping the button for the progress view.
 */
package unnamed

import android.view.View
import androidx.transition.TransitionManager

/**
 * @property clickListener used to trigger an action when click on button.
 */
internal class LoadingButtonItem(
    model: ResultsListItem.LoadMore,
    private val clickListener: ClickCallback<Unit>
) : BaseItem<ResultsListItem.LoadMore>(model, LayoutResource.loading_button) {

    override fun ItemViewHolder.bind() {
        with(LoadingButtonBinding.bind(itemView)) {
            setButtonLoading(true)
            button.setOnClickListener { onButtonClicked() }
        }

    }

    private fun LoadingButtonBinding.onButtonClicked() {
        clickListener.invoke()
        // This must run before the visibility changes so that the transition captures and animates
        // them.
        TransitionManager.beginDelayedTransition(root)
        setButtonLoading(false)
    }

    private fun LoadingButtonBinding.setButtonLoading(loading: Boolean) {
        button.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        button.isClickable = loading
        progress.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
