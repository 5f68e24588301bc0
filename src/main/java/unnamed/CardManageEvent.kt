/*
 * UI event carrying an encoded card id and a fragment callback.
 */
package unnamed

import androidx.fragment.app.Fragment

data class CardManageEvent(
    val encodedCardId: String,
    val callback: (Fragment) -> Unit
) : UiEvent
