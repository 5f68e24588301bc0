/*
 * UI result that holds list entries; toString prints them under the name Result.
 */
package unnamed

internal data class EntryListResult(val entries: List<ListItem>) : UiResult {

    override fun toString(): String = "Result(entries=$entries)"
}
