/*
 * Converts authentication transactions and their string codes into OperationType2 values, and
 * eligibility statuses into RejectionReason values. It also adds AnalyticsTagger extensions that
 * log a line and then send a tag. mapTransaction dispatches on the runtime type of the
 * transaction. A sensitive-operation transaction is checked first by bpceId, then by opsType, and
 * then by operationId when opsType is "OPS_ACCES"; a generic transaction uses its own bpceId
 * table. Unknown codes become UNDEFINED, except in the generic bpceId table, which falls back to
 * GENERIC_OPERATION.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.Icg3DSTransaction
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgGenericTransaction
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgSensitiveOperationTransaction
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgSignatureTransaction
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgTransactionPisp

import timber.log.Timber

/**
 * Reached only through the "OPS_ACCES" branch. A null or unlisted id gives UNDEFINED.
 */
private fun mapOperationId(opsId: String?) =
    when (opsId) {
        "OPS_GENERIQUE" -> OperationType2.GENERIC_OPERATION
        "REDIRECT_CFN" -> OperationType2.DIGITAL_SAFE
        "SOUSC_PORTEF" -> OperationType2.SOUSCR_PORTEF
        "CTJC" -> OperationType2.LINEBOURSE
        "ENROL_APAY" -> OperationType2.APPLE_PAY
        "AJOUT_CPT" -> OperationType2.ADD_BENEFICIARY
        "MODIF_CARTE_VAD" -> OperationType2.MODIF_CARTE_VAD
        "VIR_SEPA_FR" -> OperationType2.TRANSFER_OP
        "MOD_COORD" -> OperationType2.MOD_COORD
        "CMD_CHQ" -> OperationType2.CHECK_ORDER
        "REP_DRE" -> OperationType2.SEPA_MAIL
        "MODIF_PLAFOND" -> OperationType2.MODIF_PLAFOND

        else -> OperationType2.UNDEFINED
    }

/**
 * Codes are compared as exact strings, so a value with a leading zero or extra spaces will not
 * match. Several codes share a result: "34" and "29" map to the same value, and so do "4" and
 * "90". A null id falls to the else branch.
 */
private fun mapBpceId(bpceId: String?) =
    when (bpceId) {
        "34" -> OperationType2.GENERIC_BANK_CONNECT_ACTIVE_AUTHENTICATION
        "32" -> OperationType2.GENERIC_REVOKE_A_MANDATE
        "18" -> OperationType2.GENERIC_SEPA_TRANSFER
        "24" -> OperationType2.GENERIC_SMART_WITHDRAWAL
        "17" -> OperationType2.GENERIC_THRESHOLD_MODIFICATION
        "19" -> OperationType2.GENERIC_ECONOMIC_SOCIAL_SOLIDARITY_DONATION
        "16" -> OperationType2.GENERIC_PIN_CODE_VISUALISATION
        "15" -> OperationType2.GENERIC_MOBILE_NUMBER_UPDATE
        "2" -> OperationType2.GENERIC_EMAIL_UPDATE
        "27" -> OperationType2.GENERIC_PAN_DISPLAY
        "23" -> OperationType2.GENERIC_INAPP_VERIFICATION
        "4" -> OperationType2.TRANSFER_OP
        "9" -> OperationType2.GENERIC_SEPA_MAIL
        "33" -> OperationType2.GENERIC_REMOVAL_DOUBT
        "26" -> OperationType2.FORGOTTEN_PASSWORD
        "10" -> OperationType2.GENERIC_ELECTRONIC_SIGNATURE
        "93" -> OperationType2.GENERIC_MOBILE_WITHDRAWAL_CODE
        "90" -> OperationType2.TRANSFER_OP
        "12" -> OperationType2.GENERIC_AUTHENTICATE
        "28" -> OperationType2.GENERIC_ACTIVATION_DIGITAL_CARD
        "31" -> OperationType2.GENERIC_DECLARE_NEW_MANDATE
        "29" -> OperationType2.GENERIC_BANK_CONNECT_ACTIVE_AUTHENTICATION
        "30" -> OperationType2.GENERIC_CONSENT_MANDATE

        else -> OperationType2.GENERIC_OPERATION
    }

/**
 * Grouped and unit transfers both become TRANSFER_OP. Any other opsType except "OPS_ACCES" gives
 * UNDEFINED.
 */
private fun mapOpsType(transaction: IcgSensitiveOperationTransaction) =
    when (transaction.opsType) {
        "OPS_VIRT_GROUPE" -> OperationType2.TRANSFER_OP
        "OPS_VIRT_UNIT" -> OperationType2.TRANSFER_OP
        "OPS_ACTIV_BENEF" -> OperationType2.ADD_BENEFICIARY
        "OPS_ACCES" -> mapOperationId(transaction.operationId)
        else -> OperationType2.UNDEFINED
    }

/**
 * bpceId takes precedence over opsType. Example: bpceId "91" with opsType "OPS_ACTIV_BENEF" gives
 * TRANSFER_OP, not ADD_BENEFICIARY.
 */
private fun mapSensitiveBpceId(transaction: IcgSensitiveOperationTransaction) =
    when (transaction.bpceId) {
        "92" -> OperationType2.TRANSFER_OP
        "90" -> OperationType2.TRANSFER_OP
        "91" -> OperationType2.TRANSFER_OP
        else -> mapOpsType(transaction)
    }

/**
 * The type checks are tried in order and the first match wins. A null transaction matches no
 * is-check and returns UNDEFINED.
 */
fun mapTransaction(transaction: IcgAuthenticationTransaction?) =
    when (transaction) {
        is IcgSensitiveOperationTransaction -> mapSensitiveBpceId(transaction)
        is IcgGenericTransaction -> mapBpceId(transaction.bpceId)
        is IcgSignatureTransaction -> OperationType2.SIGNATURE
        is IcgTransactionPisp -> OperationType2.TRANSFER_OP
        is Icg3DSTransaction -> OperationType2.THREE_DS

        else -> OperationType2.UNDEFINED
    }

/**
 * Any status not listed here maps to UNKNOWN_REASON.
 */
fun mapEligibilityStatus(securPassEligibilityStatus: EligibilityStatus2): RejectionReason =
    when (securPassEligibilityStatus) {
        EligibilityStatus2.CARD_AND_MAIL_MISSING -> RejectionReason.MISSING_CARD_AND_MAIL
        EligibilityStatus2.CARD_IS_MISSING -> RejectionReason.MISSING_CARD
        EligibilityStatus2.PHONE_NUMBER_IS_MISSING -> RejectionReason.MISSING_PHONE_NUMBER

        EligibilityStatus2.PHONE_NUMBER_AND_CARD_MISSING -> RejectionReason.MISSING_CARD_AND_PHONE_NUMBER
        EligibilityStatus2.PHONE_NUMBER_CARD_AND_MAIL_MISSING -> RejectionReason.MISSING_CARD_MAIL_AND_PHONE_NUMBER
        EligibilityStatus2.NOT_ALLOW_AGENCY -> RejectionReason.AGENCY_NOT_ALLOWED
        EligibilityStatus2.INTERNET_SERVICE_IS_MISSING -> RejectionReason.MISSING_INTERNET_SERVICE
        else -> RejectionReason.UNKNOWN_REASON
    }

/**
 * Every dimension defaults to UNDEFINED, so callers pass only the ones they know. All five
 * parameters are still sent on every call, each with its text value.
 */
fun AnalyticsTagger.tagEvent(
    tagKey: String,
    tagFunctionality: EnrolmentMode = EnrolmentMode.UNDEFINED,
    tagOrigin: OperationType2 = OperationType2.UNDEFINED,
    tagType: ChannelType = ChannelType.UNDEFINED,
    tagContext: ActionCategory = ActionCategory.UNDEFINED,
    tagAuthenticationType: TagAuthenticationType = TagAuthenticationType.UNDEFINED,
) {
    // Logs at debug level without prefixSecurPassLog, while the other two helpers log at info
    // level with the prefix.
    Timber.d("SecurPass Tag: $tagKey, fonctionnalite=${tagFunctionality.text}, provenance=${tagOrigin.text}, type=${tagType.text}, context=${tagContext.text}, typeAuthentification=${tagAuthenticationType.text}")
    tag(
        tagKey,
        "fonctionnalite" to tagFunctionality.text,
        "provenance" to tagOrigin.text,
        "type" to tagType.text,
        "contexte" to tagContext.text,
        "typeAuthentification" to tagAuthenticationType.text
    )
}

fun AnalyticsTagger.tagError(tagKey: String, errorType: ServiceErrorType) {
    Timber.i("SecurPass Tag: $tagKey, typeErreur=${errorType.text}".prefixSecurPassLog())
    // Sends the key with the single typeErreur parameter.
    tag(tagKey, "typeErreur" to errorType.text)
}

fun AnalyticsTagger.tagIneligibility(
    tagKey: String,
    tagIneligibilityReason: RejectionReason
) {
    Timber.i("SecurPass Tag: $tagKey, motifNonEligibilite=${tagIneligibilityReason.text}".prefixSecurPassLog())
    // Sends the key with the single motifNonEligibilite parameter.
    tag(tagKey, "motifNonEligibilite" to tagIneligibilityReason.text)
}
