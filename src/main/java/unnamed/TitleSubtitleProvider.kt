package unnamed

/**
 * Fixed transfer summary message: title and subtitle come from string resources, and the
 * description is empty.
 */
class TitleSubtitleProvider : TransferSummaryMessage {
    override val title: Message = StringResources.fromRes(ResourceStrings.titleText)

    override val subtitle: Message = StringResources.fromRes(ResourceStrings.subtitleText)

    override val description: Message = StringResources.empty()
}
