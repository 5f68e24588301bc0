/*
 * UI result holding the menu entries to show; equality compares the list.
 */
package unnamed

data class UnderstandingIssuesHubResult(
    val menuEntries: List<UnderstandingIssuesEntry>
) : UiResult
