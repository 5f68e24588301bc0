package unnamed

class TransferAmountInfo(transferAmount: String, newAmount: String?) : TitledContent2 {
    override val title = text(ResourceStrings.transferAmountTitle)
    override val description = text(ResourceStrings.transferAmountText, transferAmount)
    /**
     * A null newAmount passes null to orEmptyText instead of formatted text.
     */
    override val subtitle = orEmptyText(newAmount?.let { text(ResourceStrings.newAmountText, it) })
}
