package unnamed

import android.app.Activity
import androidx.appcompat.widget.SearchView

/**
 * Sets up the contact search field of the PtoP contact list: its hint, full width, and the query
 * listener.
 */
class ContactPickerHelper {

    fun setupSearchView(activity: Activity, searchView: SearchView, listener: SearchView.OnQueryTextListener) {
        searchView.queryHint = activity.getString(R.string.transfer_contact_list_search_hint)
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(listener)
    }
}
