package unnamed

/**
 * The transfer menu entry for payments between individuals (ptop).
 */
class PaymentEntry : TitledFeatureItem(
    R.string.payment_entry_title,
    R.string.payment_entry_description,
    R.drawable.payment_entry_icon
)
