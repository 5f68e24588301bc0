/*
 * UI result carrying the list of loading models, compared by value.
 */
package unnamed

data class LoadingState11(val loadingModels: List<LoadingModel>) : UiResult
