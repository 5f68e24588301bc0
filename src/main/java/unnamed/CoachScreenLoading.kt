/*
 * Loading content state with an action flag and a short debug string.
 */
package unnamed

data class CoachScreenLoading(val isAction: Boolean = false) : ContentState {

    override fun toString(): String = "Loading(isAction=$isAction)"
}
