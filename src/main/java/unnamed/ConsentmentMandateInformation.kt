package unnamed

import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingConsentmentInformationsBapi

/**
 * Consentment mandate information.
 * @property companyMandateIdentifier entity code and mandate id.
 * @property actionType action type of the consentment mandate.
 * @property validateEnabled whether the validate action is enabled.
 * @property refuseEnabled whether the refuse action is enabled.
 */
data class ConsentmentMandateInformation(
    private val companyMandateIdentifier: CompanyMandateIdentifier,
    private val actionType: ActionRequirement,
    private val validateEnabled: Boolean,
    private val refuseEnabled: Boolean
) {

    /**
     * Null dto fields pass through as nulls into CompanyMandateIdentifier and fromCode; both
     * indicators go through orFalse.
     */
    constructor(
        dto: IncomeDebitingConsentmentInformationsBapi
    ) : this(
        CompanyMandateIdentifier(dto.consentmentId?.entityCode, dto.consentmentId?.id),
        ActionRequirement.fromCode(dto.actionType?.code),
        dto.actionValidateIndicator.orFalse(),
        dto.actionRefuseIndicator.orFalse()
    )

    fun getCompanyMandateIdentifier(): CompanyMandateIdentifier {
        return companyMandateIdentifier
    }

    fun isActionRequired(): Boolean {
        // Compared by code, not enum identity: true only when the code matches ACTION_REQUIRED or
        // ACTION_REQUIRED_IN_AGENCY.
        return listOf(ActionRequirement.ACTION_REQUIRED.code, ActionRequirement.ACTION_REQUIRED_IN_AGENCY.code).contains(actionType.code)
    }
}
