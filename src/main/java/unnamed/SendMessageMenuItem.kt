package unnamed

/**
 * The agency detail row that writes to the advisor or the agency.
 */
data class SendMessageMenuItem(
    override val text: Message = StringResources.fromRes(ReportBugStrings.sendMessage),
    override val labelResId: Int = PictoIds.sendMessage
) : LabeledItem3, AgencyMenuItem
