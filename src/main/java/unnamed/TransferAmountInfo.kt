package unnamed

class TransferAmountInfo(transferAmount: String, newAmount: String?) : TransferSummaryMessage {
    override val title = StringResources.text(ResourceStrings.transferAmountTitle)
    override val description = StringResources.text(ResourceStrings.transferAmountText, transferAmount)
    /**
     * A null newAmount gives an empty subtitle instead of formatted text.
     */
    override val subtitle = newAmount?.let { StringResources.text(ResourceStrings.newAmountText, it) } ?: StringResources.empty()
}
