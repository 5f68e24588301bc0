/*
 * Stores a ViewModelStoreOwner as a view tag and finds the nearest tagged view.
 */
package unnamed

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Checks this view, then each ancestor, stopping at the first non-View parent; returns null if
 * none is tagged.
 */
@MainThread
fun View.findViewModelStoreOwner(): ViewModelStoreOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_model_store_owner) as? ViewModelStoreOwner }
        .firstOrNull()

fun View.setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    setTag(R.id.view_model_store_owner, viewModelStoreOwner)
}
