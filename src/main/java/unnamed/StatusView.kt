/*
 * Contract for a status display that exposes its current state, is shown at a given rectangle with
 * up to four optional click callbacks, and is hidden.
 */
package unnamed

internal interface StatusView {
    val status: StatusState

    fun show(
        statusPosition: Rect2,
        onOKClicked: ClickCallback<Unit>?,
        onOKClicked2: ClickCallback<Unit>?,
        onOKClicked3: ClickCallback<Unit>?,
        onOKClicked4: ClickCallback<Unit>?
    )

    fun hide()
}
