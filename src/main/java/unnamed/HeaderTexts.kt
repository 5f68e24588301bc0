/*
 * Header summary texts: the title comes from a string resource; description and subtitle are
 * empty.
 */
package unnamed

class HeaderTexts : TransferSummaryMessage{
    override val title: Message= StringResources.fromResource(ResourceStrings.header_title)
    override val description: Message = StringResources.empty()
    override val subtitle: Message = StringResources.empty()
}
