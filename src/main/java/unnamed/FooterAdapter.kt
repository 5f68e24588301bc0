/*
 * createView builds the footer from the last item outside the list and keeps it in footerView, and
 * onBindViewHolder sizes the in-list placeholder from that view's height. createView has to run
 * before the placeholder is bound to give it a height; when a footer appears or disappears it
 * posts notifyItemChanged on the last position, which rebinds that row with the new height.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

/**
 * Gestion du footer pour l'[ItemAdapter].
 *
 * Si le dernier item est de type footer, sa vue est créée et mesurée hors de la liste ;
 * dans la liste, cet item est affiché invisible avec la hauteur du footer.
 */
class FooterAdapter<T> : ItemAdapter<T>(), ViewFactory {

    /**
     * Only createView assigns this; it is null when the list is empty or the last item is not a
     * footer.
     */
    var footerView: View? = null
        private set

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (isFooterType(getItemViewType(position))) {
            // Until createView has laid out a footer, the height is 0 and the placeholder
            // collapses; reassigning layoutParams makes the row request a new layout.
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = footerView?.height ?: 0 }
            // INVISIBLE, unlike GONE, keeps the row's space while hiding its content.
            holder.itemView.visibility = View.INVISIBLE
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun isFooterType(viewType: Int) = viewType == ViewTypeIds.footer

    override fun createView(parent: ViewGroup): View? {
        var hasNewView = true
        if (itemCount >= 1) {
            var lastView: View? = null
            val lastPos = itemCount - 1
            val itemType = getItemViewType(lastPos)
            if (isFooterType(itemType)) {
                // The holder is created and bound like a normal row, but its view never goes into
                // the list.
                val holder = onCreateViewHolder(parent, itemType)

                with(getItems()[lastPos]) { holder.bind() }
                layoutFooter(parent, holder.itemView)

                // Replacing an existing footer with a new view posts no item change.
                if (footerView != null) {
                    hasNewView = false
                }
                lastView = holder.itemView
            } else {
                // If there was no footer before and there is none now, nothing changed; if a
                // footer existed, hasNewView stays true and the last row is notified.
                if (footerView == null) {
                    hasNewView = false
                }
            }
            footerView = lastView

            if (hasNewView) {
                notifyItemChanged(lastPos)
            }
        } else {
            // An empty adapter drops the footer and posts no notification.
            footerView = null
        }

        return footerView
    }

    /**
     * Measures the view the way a child of recyclerView would be measured, and so reads the
     * parent's current width and height. Example: width 1080, margins 16+16 and padding 24+24 give
     * a MATCH_PARENT child exactly 1000.
     */
    private fun layoutFooter(recyclerView: ViewGroup, view: View) {
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(
            recyclerView.width, View.MeasureSpec.EXACTLY
        )
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(
            recyclerView.height, View.MeasureSpec.UNSPECIFIED
        )
        val m = view.layoutParams as? ViewGroup.MarginLayoutParams
        // Start and end margins are used, so the sum is the same in left-to-right and
        // right-to-left layouts.
        val horizontalMargins = (m?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
                (m?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)


        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            measuredWidth - horizontalMargins,
            recyclerView.paddingLeft + recyclerView.paddingRight,
            view.layoutParams.width
        )

        val verticalMargins = (m?.topMargin ?: 0) + (m?.bottomMargin ?: 0)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            measuredHeight - verticalMargins,
            recyclerView.paddingTop + recyclerView.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidthSpec, childHeightSpec)
        // view.height is only available after layout, and onBindViewHolder reads it.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
