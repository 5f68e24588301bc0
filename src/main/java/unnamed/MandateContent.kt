package unnamed

/**
 * The company mandate detail is loaded: its rows, and the validation and revocation actions when
 * the mandate offers them.
 */
data class MandateContent(
    val mandateRows: List<CompanyMandateDetailRowUIModel>,
    val mandateValidation: CompanyMandateInformation?,
    val mandateRevocation: CompanyMandateInformation?
) : UiResult
