/*
 * Transfer summary header whose title comes from a string resource while description and subtitle
 * stay empty.
 */
package unnamed

class HeaderSectionModel: TransferSummaryMessage {
    override val title: Message =
        StringResources.fromResource(ResourceStrings.header_section_title)
    override val description: Message = StringResources.empty()
    override val subtitle: Message = StringResources.empty()
}
