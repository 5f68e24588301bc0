/*
 * Lets a scoped component expose its back-press dispatcher to callers.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

interface BackPressedOwner : ScopedComponent {

    fun getOnBackPressedDispatcher(): OnBackPressedDispatcher
}
