package unnamed

/**
 * Validation and revocation details are optional; mandateRows is always present.
 */
internal data class ShowMandateRows(
    val mandateRows: List<CompanyMandateDetailRowUIModel>,
    val mandateValidation: CompanyMandateInformation?,
    val mandateRevocation: CompanyMandateInformation?
) :
    UiResult
