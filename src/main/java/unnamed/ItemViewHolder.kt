/*
 * A RecyclerView view holder that exposes its item view's Context three ways.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun getItemContext(): Context = itemView.context

    val itemContext: Context
        /**
         * JvmName avoids a JVM signature clash with getItemContext().
         */
        @JvmName("itemContext") get() = itemView.context

    val context: Context get() = itemView.context
}
