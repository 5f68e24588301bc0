/*
 * Turns a contract-signature payload into display data: a context whose title depends on the
 * folder type, plus detail rows that are reused under the success, denied and expired titles.
 * prepareCommonDetails builds the first rows: contract name, the contract count for
 * multi-signature folders, and the date-time. getTransactionDetails then adds the signer and
 * owner. A field missing from the JSON just drops its row, and the step description is always
 * empty.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.Message
import unnamed.AppConfiguration
import unnamed.OperationStep
import unnamed.PureSequence
import unnamed.StringIds
import unnamed.StringResources
import unnamed.TransactionDetail

/**
 * Uses the same Jackson mapping as the other payloads: unknown keys are ignored, and each property
 * has one key for both its parameter and its getter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class IcgSignatureTransaction @JsonCreator constructor(
    @param:JsonProperty("type_Tech") technicalType: String?,
    @param:JsonProperty("contrat_Nom") @get:JsonProperty("contrat_Nom")
    val contractName: String?,
    @param:JsonProperty("contrat_Titulaire") @get:JsonProperty("contrat_Titulaire")
    val contractOwner: String?,
    @param:JsonProperty("contrat_Signataire") @get:JsonProperty("contrat_Signataire")
    val contractSigner: String?,
    @param:JsonProperty("origine") @get:JsonProperty("origine")
    val contractOrigin: String?,
    @param:JsonProperty("contrat_Nombre") @get:JsonProperty("contrat_Nombre")
    val numberOfContracts: String?,
    @param:JsonProperty("type_Dossier") @get:JsonProperty("type_Dossier")
    val folderType: String?,
    @param:JsonProperty("date_Heure") @get:JsonProperty("date_Heure")
    val dateTime: String?
) : IcgAuthenticationTransaction(technicalType) {

    public override val functionalType: String
        get() = "CONTELEC"

    override fun getContext(pulsarConfiguration: AppConfiguration): TransactionDetail {
        // A null folder type becomes an empty string, which matches neither constant and so gives
        // the unknown-type title. MONO and MULTI share the signature title.
        val typeContrat = when (this.folderType ?: "") {
            MONO_SIGNATURE, MULTI_SIGNATURE -> StringResources.fromResId(StringIds.CONTRACT_SIGNATURE_TYPE)
            else -> StringResources.fromResId(StringIds.CONTRACT_UNKNOWN_TYPE)
        }
        return TransactionDetail(typeContrat, getTransactionDetails())
    }

    override fun getTransactionDetails(): List<Pair<Message, Message>> {
        val details = prepareCommonDetails()
        this.contractSigner?.let { details.add(Pair(StringResources.fromResId(StringIds.SIGNER_LABEL), StringResources.fromText(it))) }
        this.contractOwner?.let { details.add(Pair(StringResources.fromResId(StringIds.OWNER_LABEL), StringResources.fromText(it))) }
        return details
    }

    /**
     * Signatures have no wording per step, so every step gets an empty sequence.
     */
    override fun getTransactionDescription(operationStep: OperationStep): Message {
        return PureSequence("")
    }

    public override fun getValidationSuccess(): TransactionDetail {
        return TransactionDetail(StringResources.fromResId(StringIds.SUCCESS_TITLE), getTransactionDetails())
    }

    public override fun getTransactionDenied(): TransactionDetail {
        return TransactionDetail(StringResources.fromResId(StringIds.DENIED_TITLE), getTransactionDetails())
    }

    public override fun getExpired(): TransactionDetail {
        return TransactionDetail(StringResources.fromResId(StringIds.EXPIRED_TITLE), getTransactionDetails())
    }

    /**
     * Returns a mutable list so that getTransactionDetails can add signer and owner after these
     * rows. For example, a MULTI folder with every field set gives name, count, date-time, signer,
     * owner.
     */
    private fun prepareCommonDetails(): MutableList<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()
        val contractName = getOperationType()
        if (contractName != null) {
            details.add(contractName)
        }
        // The count is shown only for MULTI; for MONO or an unknown type, numberOfContracts is
        // ignored even when it is present.
        if (this.folderType == MULTI_SIGNATURE) {
            val numberOfOperations = getNumberOperation()
            if (numberOfOperations != null) {
                details.add(numberOfOperations)
            }
        }
        formatDateTimeDetail(this.dateTime)?.let { details.add(it) }
        return details
    }

    private fun getNumberOperation(): Pair<Message, Message>? {
        return this.numberOfContracts?.let { Pair(StringResources.fromResId(StringIds.CONTRACT_COUNT_LABEL), StringResources.fromText(it)) }
    }

    private fun getOperationType(): Pair<Message, Message>? {
        return this.contractName?.let { Pair(StringResources.fromResId(StringIds.CONTRACT_NAME_LABEL), StringResources.fromText(it)) }
    }

    companion object {
        private const val MONO_SIGNATURE = "MONO"
        private const val MULTI_SIGNATURE = "MULTI"
    }
}
