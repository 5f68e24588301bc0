/*
 * Supplies the toolbar title and subtitle from string resources, with an empty description.
 */
package unnamed

class ToolbarTitles : TransferSummaryMessage {
    override val title = StringResources.resource(TitleStrings.toolbar_title)
    override val subtitle = StringResources.resource(TitleStrings.toolbar_subtitle)
    override val description = StringResources.empty()
}
