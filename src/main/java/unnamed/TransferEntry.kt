package unnamed

/**
 * The transfer menu entry that starts the transfer enrolment.
 */
class TransferEntry : TitledFeatureItem(
    R.string.transfer_entry_title,
    R.string.transfer_entry_description,
    R.drawable.transfer_entry_icon
)
