/*
 * Stores a ScopedComponent in a view tag; the lookup climbs through the View parents and returns
 * the nearest tagged one, or null.
 */
package unnamed

import android.view.View

fun View.findLifecycleOwner(): ScopedComponent? {
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { view -> view.getTag(ViewTagIds.lifecycleOwnerTag) as? ScopedComponent }
        .firstOrNull()
}

fun View.setLifecycleOwner(lifecycleOwner: ScopedComponent?) {
    setTag(ViewTagIds.lifecycleOwnerTag, lifecycleOwner)
}
