/*
 * Classifies a signatures document into a signing status and reports which statuses count as
 * eligible. Each status carries an optional message resource.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.SignaturesDocument
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente

enum class SigningStatus(val text : Int?) {
    ELIGIBLE(null),
    ELIGIBLE_WAIT_DOC(SignatureStrings.eligibleWaitDocText),
    INELIGIBLE_WAIT_DOC_DRC(SignatureStrings.eligibleWaitDocText),
    INELIGIBLE(SignatureStrings.ineligibleText),
    WAIT_COSIGNER(SignatureStrings.waitCosignerText),
    WAIT_DOC(SignatureStrings.waitDocText),
    WAIT_DOCANDCOSIGNER(SignatureStrings.waitDocAndCosignerText);

    companion object {
        /**
         * The INELIGIBLE check runs first, but only when the connected subscriber's signature is
         * awaited. Otherwise the branches below are tried in order and the first match wins.
         * Example: co-signer awaited, document awaited and a CONSO nature give ELIGIBLE_WAIT_DOC.
         */
        fun fromDocument(item: SignaturesDocument): SigningStatus {
            // With no nature, isConso is false unless the CONSO code itself is null.
            val isConso: Boolean = item.natureDossier?.code == NatureDossierVente.CONSO.code
            // A null flag matches neither == true nor == false, so null eligibility never produces
            // INELIGIBLE.
            if (item.attenteSignatureAbonneConnecte == true) {
                if (item.eligible?.eligible == false) {
                    return INELIGIBLE
                }
            }
            return if (item.attenteSignatureCoSignataire == true && item.attenteDocument == false) {
                WAIT_COSIGNER
            } else if (item.attenteSignatureCoSignataire == true && item.attenteDocument == true && !isConso) {
                WAIT_DOCANDCOSIGNER
            } else if (item.attenteSignatureCoSignataire == true && item.attenteDocument == true && isConso) {
                ELIGIBLE_WAIT_DOC
            } else if (item.attenteDocument == true && !isConso) {
                WAIT_DOC
            } else if (item.attenteDocument == true && isConso) {
                ELIGIBLE_WAIT_DOC
            } else if (item.attenteDocumentDrc == true) {
                INELIGIBLE_WAIT_DOC_DRC
            } else {
                ELIGIBLE
            }
        }

        /**
         * Only INELIGIBLE and INELIGIBLE_WAIT_DOC_DRC are non-eligible. Every waiting status,
         * including ELIGIBLE_WAIT_DOC, counts as eligible.
         */
        fun isEligible(status: SigningStatus): Boolean =
            status != INELIGIBLE && status != INELIGIBLE_WAIT_DOC_DRC
    }
}
