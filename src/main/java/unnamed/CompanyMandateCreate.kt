/*
 * Holds the seven string fields of a company mandate to be created and turns them into a
 * ConsentmentInitiateBapi request body, with every field nested under its characteristics.
 * Equality, hashing and toString are written by hand over all seven fields, so two instances built
 * from the same strings compare equal and hash alike.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.AccountRefBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.CreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateDebitorBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.create.ConsentmentInitiateBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.create.ConsentmentInitiateCharacteristicsBapi

/**
 * Every field is a non-null String passed through unchanged; nothing here checks the format of the
 * iban, the signature date or the reference.
 */
class CompanyMandateCreate(
    val creditorLabel: String,
    val sepaCreditor: String,
    val iban: String,
    val paymentTypeCode: String,
    val paymentTypeLabel: String,
    val signatureDate: String,
    val uniqueMandateReference: String
) {
    /**
     * Transform to ConsentmentInitiateBapi
     */
    fun toConsentmentInitiate(): ConsentmentInitiateBapi {
        // creditorLabel and sepaCreditor become the creditor label and SEPA identifier, and iban is
        // the debtor account under the B2B code. paymentTypeLabel fills the payment type label.
        return ConsentmentInitiateBapi(
            characteristics = ConsentmentInitiateCharacteristicsBapi(
                creditor = CreditorBapi(
                    creditorLabel = creditorLabel,
                    sepaCreditorIdentifier = sepaCreditor
                ),
                debitor = MandateDebitorBapi(AccountRefBapi(AccountRefType.B2B.code, iban)),
                paymentType = ShortTypologyBapi(
                    code = paymentTypeCode,
                    label = paymentTypeLabel,
                ),
                signatureDate = signatureDate,
                uniqueMandateReference = uniqueMandateReference
            )
        )
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; null or
     * any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyMandateCreate) return false

        if (creditorLabel != other.creditorLabel) return false
        if (sepaCreditor != other.sepaCreditor) return false
        if (iban != other.iban) return false
        if (paymentTypeCode != other.paymentTypeCode) return false
        if (paymentTypeLabel != other.paymentTypeLabel) return false
        if (signatureDate != other.signatureDate) return false
        if (uniqueMandateReference != other.uniqueMandateReference) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31 in the same order that equals checks them, so
     * equal instances give equal hashes; for example, first-field and second-field hashes of 1 and
     * 2 give 31 * 1 + 2 = 33 before the third field. Int overflow wraps around without failing.
     */
    override fun hashCode(): Int {
        var result = creditorLabel.hashCode()
        result = 31 * result + sepaCreditor.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + paymentTypeCode.hashCode()
        result = 31 * result + paymentTypeLabel.hashCode()
        result = 31 * result + signatureDate.hashCode()
        result = 31 * result + uniqueMandateReference.hashCode()
        return result
    }

    /**
     * Prints every field, the iban included, in declaration order.
     */
    override fun toString(): String {
        return "CompanyMandateCreate(" +
            "creditorLabel=$creditorLabel, " +
            "sepaCreditor=$sepaCreditor, " +
            "iban=$iban, " +
            "paymentTypeCode=$paymentTypeCode, " +
            "paymentTypeLabel=$paymentTypeLabel, " +
            "signatureDate=$signatureDate, " +
            "uniqueMandateReference=$uniqueMandateReference" +
        ")"
    }
}
