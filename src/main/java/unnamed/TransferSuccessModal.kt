package unnamed

/**
 * The modal shown once an instant payment is made: its title alone.
 */
class TransferSuccessModal : TransferSummaryMessage {
    override val title: Message = StringResources.fromResource(R.string.transfer_instant_payment_success_title)
    override val description: Message = StringResources.empty()
    override val subtitle: Message = StringResources.empty()
}
