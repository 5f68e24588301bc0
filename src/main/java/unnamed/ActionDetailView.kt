package unnamed

/**
 * This is the presenter contract of the assistance screen ([AssistanceView]), exposing the button's label and enabled
 * state.
 */
internal interface ActionDetailView : BaseView<AssistanceView> {

    /**
     * Get the label of the action button
     */
    fun getLabel(): String

    /**
     * Enable or disable the button
     */
    fun setEnabled(enabled: Boolean)
}
