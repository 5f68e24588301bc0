/*
 * Turns a sensitive-operation payload into what the validation screen shows: labelled detail rows,
 * a description for each step, and a fraud insert. The payload is deserialized by Jackson from the
 * keys named in the annotations. The ops_Type value is parsed as an OpsAccessProfile and drives
 * every choice: which row builder runs, which description set is used, and whether the fraud
 * insert is flagged. Each row builder adds only the fields that are present, in a fixed order, and
 * ends with the date-time row from formatDateTimeDetail.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.isSecurpassEnabled
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.ui.widget.country.Country

import unnamed.Message
import unnamed.AppConfiguration
import unnamed.OperationStep
import unnamed.OpsAccessProfile
import unnamed.PendingOperationKind
import unnamed.StringIds
import unnamed.StringResources

/**
 * Unknown JSON keys are ignored, so extra server fields do not stop parsing. Each property has the
 * same key on its constructor parameter and on its getter, so reading and writing use one name.
 * technicalType goes to the base class and is not kept as a property here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class IcgSensitiveOperationTransaction @JsonCreator constructor(
    @param:JsonProperty("type_Tech") technicalType: String?,
    @param:JsonProperty("ops_Type") @get:JsonProperty("ops_Type")
    val opsType: String?,
    @param:JsonProperty("ops_Id") @get:JsonProperty("ops_Id")
    val operationId: String?,
    @param:JsonProperty("ops_App") @get:JsonProperty("ops_App")
    val applicationRequestingStrongAuthentication: String?,
    @param:JsonProperty("ops_Mt") @get:JsonProperty("ops_Mt")
    val opsAmount: String?,
    @param:JsonProperty("ops_Cur") @get:JsonProperty("ops_Cur")
    val opsCurrency: String?,
    @param:JsonProperty("ops_Iban") @get:JsonProperty("ops_Iban")
    val opsIban: String?,
    @param:JsonProperty("ops_Bic") @get:JsonProperty("ops_Bic")
    val opsBic: String?,
    @param:JsonProperty("ops_Nomben") @get:JsonProperty("ops_Nomben")
    val opsCreditorName: String?,
    @param:JsonProperty("ops_Nb") @get:JsonProperty("ops_Nb")
    val numberOfOperations: String?,
    @param:JsonProperty("ops_Pays") @get:JsonProperty("ops_Pays")
    val countryCode: String?,
    @param:JsonProperty("origine") @get:JsonProperty("origine")
    val origin: String?,
    @param:JsonProperty("bpce_ID") @get:JsonProperty("bpce_ID")
    val bpceId: String?,
    @param:JsonProperty("date_Heure") @get:JsonProperty("date_Heure")
    val dateTime: String?
) : IcgAuthenticationTransaction(technicalType) {

    public override val functionalType: String
        get() = "OPS"

    override fun getTransactionDetails(): List<Pair<Message, Message>> {
        val result: List<Pair<Message, Message>>
        // A null ops_Type gives an empty list before any parsing. A non-null value must match an
        // OpsAccessProfile constant name exactly, because Enum.valueOf throws
        // IllegalArgumentException for any other string.
        val opsAccessProfile = this.opsType?.let { OpsAccessProfile.valueOf(it) } ?: return ArrayList()
        // OPS_ACCES and any profile not listed here fall through to the generic builder.
        result = when (opsAccessProfile) {
            OpsAccessProfile.OPS_VIRT_UNIT -> getDetailsForUnitTransfer()
            OpsAccessProfile.OPS_VIRT_GROUPE -> getDetailsForGroupedTransfer()
            OpsAccessProfile.OPS_ACTIV_BENEF -> getDetailsForAddBeneficiary()
            else -> getDetailsForOtherOperations()
        }
        return result
    }

    override fun getTransactionDescription(operationStep: OperationStep): Message {
        // Here a null ops_Type is kept instead of returning early, so the when below can send it
        // to an empty-text description.
        val opsAccessProfile = this.opsType?.let { OpsAccessProfile.valueOf(it) }
        val securpassTransactionDescription = when (opsAccessProfile) {
            OpsAccessProfile.OPS_VIRT_UNIT -> SecurPassUnitTransferDescriptions
            OpsAccessProfile.OPS_VIRT_GROUPE -> SecurPassGroupedTransferDescriptions
            // Any non-null ops_Iban, even an empty one, selects the with-IBAN description set;
            // only a missing key selects the other set.
            OpsAccessProfile.OPS_ACTIV_BENEF -> if (this.opsIban != null) SecurPassAddCreditorWithIbanDescriptions else SecurPassAddCreditorWithoutIbanDescriptions
            // For access operations, ops_Id names a PendingOperationKind, and a null or empty
            // ops_Id uses OPS_GENERIQUE.
            OpsAccessProfile.OPS_ACCES -> if (this.operationId.isNullOrEmpty()) {
                SecurPassAccessDescriptions(PendingOperationKind.OPS_GENERIQUE)
            } else {
                // Unknown operation ids fall back to the generic access description
                try {
                    SecurPassAccessDescriptions(PendingOperationKind.valueOf(this.operationId))
                } catch (e: IllegalArgumentException) {
                    SecurPassAccessDescriptions(PendingOperationKind.OPS_GENERIQUE)
                }
            }
            // This return leaves the whole method, so the step lookup below is skipped.
            null -> return StringResources.fromText("")
        }
        // The chosen set maps the OperationStep to a string resource id, which is then wrapped as
        // a Message.
        val descriptionRes = securpassTransactionDescription.getDescriptionStep(operationStep)
        return StringResources.fromResId(descriptionRes)
    }

    public override fun getFraudInfoBoxNeeded(pulsarConfiguration: AppConfiguration): FraudInsertUi {
        val title = StringResources.fromResId(StringIds.FRAUD_TITLE)
        val body: Message = StringResources.fromResId(StringIds.FRAUD_MESSAGE)
        val isSecurpassEnabled = pulsarConfiguration.isSecurpassEnabled()
        // The && stops at the first false value, so when SecurPass is disabled ops_Type is never
        // parsed and the flag is false. Otherwise the flag is true only for OPS_VIRT_UNIT.
        val isVirtualUnitOperation = isSecurpassEnabled && opsType?.run { OpsAccessProfile.valueOf(this) } == OpsAccessProfile.OPS_VIRT_UNIT
        return FraudInsertUi(title, body, isVirtualUnitOperation)
    }

    private fun getDetailsForOtherOperations(): List<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()
        // The origin row appears only when ops_Id equals REP_DRE and origin is non-null. For
        // example, ops_Id "X" with an origin set shows no origin row.
        if (this.operationId == SEPA_MAIL_OPERATION_ID) {
            this.origin?.let {
                details.add(Pair(StringResources.fromResId(StringIds.ORIGIN_LABEL), StringResources.fromText(it)))
            }
        }
        // This uses isNullOrEmpty rather than a plain null check, so an empty application name
        // adds no row.
        if (!this.applicationRequestingStrongAuthentication.isNullOrEmpty()) {
            details.add(Pair(StringResources.fromResId(StringIds.APPLICATION_LABEL), StringResources.fromText(this.applicationRequestingStrongAuthentication)))
        }
        formatDateTimeDetail(this.dateTime)?.let { details.add(it) }
        return details
    }

    /**
     * Rows come in this order: IBAN, beneficiary name, country, date-time. Each one is skipped
     * when its field is null.
     */
    private fun getDetailsForAddBeneficiary(): List<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()
        this.opsIban?.let { details.add(Pair(StringResources.fromResId(StringIds.IBAN_LABEL), StringResources.fromText(it))) }
        this.opsCreditorName?.let { details.add(Pair(StringResources.fromResId(StringIds.ADD_BENEFICIARY_NAME_LABEL), StringResources.fromText(it))) }
        // The raw code is shown as a country name looked up through Country.fromCountryCode.
        this.countryCode?.let { details.add(Pair(StringResources.fromResId(StringIds.ADD_BENEFICIARY_COUNTRY_LABEL), StringResources.fromText(getCountryNameForCode(it)))) }
        formatDateTimeDetail(this.dateTime)?.let { details.add(it) }
        return details
    }

    private fun getDetailsForGroupedTransfer(): List<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()
        // A null or blank amount is passed to the formatter as null, so it never receives
        // whitespace. The amount row is added only when the formatter returns a non-null string.
        val formattedAmount = this.formatAmountWithCurrency(
            this.opsCurrency, this.opsAmount.takeIf { !it.isNullOrBlank() })
        formattedAmount?.let {
            details.add(Pair(StringResources.fromResId(StringIds.AMOUNT_LABEL), StringResources.fromText(it)))
        }
        // A grouped transfer shows the operation count where a unit transfer shows the creditor
        // name.
        this.numberOfOperations?.let { details.add(Pair(StringResources.fromResId(StringIds.OPERATIONS_COUNT_LABEL), StringResources.fromText(it))) }
        this.countryCode?.let { details.add(Pair(StringResources.fromResId(StringIds.TRANSFER_COUNTRY_LABEL), StringResources.fromText(getCountryNameForCode(it)))) }
        formatDateTimeDetail(this.dateTime)?.let { details.add(it) }
        return details
    }

    private fun getDetailsForUnitTransfer(): List<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()
        val formattedAmount = this.formatAmountWithCurrency(this.opsCurrency, this.opsAmount.takeIf { !it.isNullOrBlank() })
        formattedAmount?.let { details.add(Pair(StringResources.fromResId(StringIds.AMOUNT_LABEL), StringResources.fromText(it))) }
        this.opsCreditorName?.let { details.add(Pair(StringResources.fromResId(StringIds.TRANSFER_CREDITOR_LABEL), StringResources.fromText(it))) }
        this.countryCode?.let { details.add(Pair(StringResources.fromResId(StringIds.TRANSFER_COUNTRY_LABEL), StringResources.fromText(getCountryNameForCode(it)))) }
        formatDateTimeDetail(this.dateTime)?.let { details.add(it) }
        return details
    }

    private fun getCountryNameForCode(countryCode: String): String {
        return Country.fromCountryCode(countryCode).countryName
    }

    companion object {
        /**
         * getDetailsForOtherOperations compares ops_Id with this value to decide whether to show
         * the origin row.
         */
        const val SEPA_MAIL_OPERATION_ID = "REP_DRE"
    }
}
