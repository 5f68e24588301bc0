package unnamed

/**
 * This is the view contract for ActionDetailPresenter, exposing the button's label and enabled
 * state.
 */
internal interface ActionDetailView : ViewPresenter<ActionDetailPresenter> {

    /**
     * Get the label of the action button
     */
    val label: String

    /**
     * Enable or disable the button
     */
    fun setEnabled(enabled: Boolean)
}
