package unnamed

import android.app.Activity
import androidx.appcompat.widget.SearchView

/**
 * Sets up the toolbar search field of a list screen: the field takes the toolbar's whole width,
 * and the screen's listener receives the typed text.
 */
class SearchHelper {

    fun attach(activity: Activity, searchView: SearchView, listener: SearchView.OnQueryTextListener) {
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(listener)
    }
}
