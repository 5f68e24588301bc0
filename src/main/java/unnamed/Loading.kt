/*
 * Content state for loading, with one isAction flag that defaults to false.
 */
package unnamed

data class Loading(val isAction: Boolean = false) : ContentState
