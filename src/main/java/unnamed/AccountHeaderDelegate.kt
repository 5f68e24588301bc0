/*
 * Binds a Messaging model into the account_header row. Title and picture come from resource ids.
 * The detail line and count badge appear only outside loading and with a positive email count. The
 * progress bar replaces the icon while loading, and a tap on the row calls the supplied callback.
 */
package unnamed

import androidx.core.view.isVisible

internal class AccountHeaderDelegate(
        model: Messaging,
        private val onClickCallback: () -> Unit
) : BaseItem<Messaging>(model, R.layout.account_header) {

    override fun ItemViewHolder.bind() {
        with(AccountHeaderBinding.bind(itemView)) {
            title.text = itemContext.getString(model.title)
            picto.setImageResource(model.picto)
            detail.isVisible = isBadgeVisible
            badge.isVisible = isBadgeVisible
            if (model.emailNumber > 0) {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                detail.text = itemContext.resources.getQuantityString(
                        model.description,
                        model.emailNumber,
                        model.emailNumber
                )
                badge.text = model.emailNumber.toString()
            } else {
                // Cleared so a recycled this never keeps a previous count.
                detail.text = null
                badge.text = null
            }
            progressBar.isVisible = model.isLoading
            icon.isVisible = !model.isLoading
            root.setOnClickListener { onClickCallback.invoke() }
        }
    }

    /**
     * Example: emailNumber 3 and not loading shows both views; any loading state or a zero count
     * hides them.
     */
    private val isBadgeVisible: Boolean
        get() = !model.isLoading && model.emailNumber > 0
}
