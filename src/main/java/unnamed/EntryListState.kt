/*
 * Holds mutable list entries with an optional selection and message callback.
 */
package unnamed

data class EntryListState(
    var entries: List<ListEntry>,
    var selection: Rect2? = null,
    var messages: Callback<String, Unit>? = null
) {
    companion object
}
