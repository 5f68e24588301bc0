package unnamed

/**
 * The Paylib settings entry of adhesion B: Paylib is not active yet, and the user may activate it or delete the data.
 */
class ActivationIcon : TitledContent(R.string.transfer_ptop_activation_title)
