package unnamed

/**
 * The Paylib settings entry that opens the receiving account settings; its button carries a chevron.
 */
class ChevronIcon : TitledContent(R.string.transfer_ptop_account_settings_entry)
