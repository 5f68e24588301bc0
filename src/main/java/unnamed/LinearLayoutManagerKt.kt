package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the list out in one vertical column.
 */
fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}
