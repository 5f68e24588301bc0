/*
 * Holds the validate button's text and callback, plus an optional cancel text and callback that
 * both default to null.
 */
package unnamed

import kotlin.Unit

data class TutorialButtonModel(
    val validateButtonText: Int,
    val validateButtonAction: ClickCallback<Unit>,
    val cancelButtonText: Int? = null,
    val cancelButtonAction: ClickCallback<Unit>? = null
)
