package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.SignaturesDocument
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.SignaturesDocumentEligibilite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Requests: the signing status of a file awaiting signature, from what it still waits for and its kind. */
class SigningStatusTest {
    private fun status(nature: String = "01", mustSign: Boolean = true, eligible: Boolean = true, document: Boolean = false, coSigner: Boolean = false, drc: Boolean = false) =
        SigningStatus.fromDocument(SignaturesDocument(
            natureDossier = CodeLabelTypeWapi(code = nature), attenteSignatureAbonneConnecte = mustSign,
            eligible = SignaturesDocumentEligibilite(eligible), attenteDocument = document,
            attenteSignatureCoSignataire = coSigner, attenteDocumentDrc = drc
        ))

    @Test
    fun waitsDecideTheStatusAndAConsumerLoanWaitingForADocumentStaysSignable() {
        assertEquals(SigningStatus.ELIGIBLE, status())
        assertEquals(SigningStatus.INELIGIBLE, status(eligible = false, coSigner = true))
        assertEquals(SigningStatus.WAIT_COSIGNER, status(eligible = false, mustSign = false, coSigner = true))
        assertEquals(SigningStatus.WAIT_DOCANDCOSIGNER, status(coSigner = true, document = true))
        assertEquals(SigningStatus.ELIGIBLE_WAIT_DOC, status(nature = "20", coSigner = true, document = true))
        assertEquals(SigningStatus.WAIT_DOC, status(document = true))
        assertEquals(SigningStatus.ELIGIBLE_WAIT_DOC, status(nature = "20", document = true))
        assertEquals(SigningStatus.INELIGIBLE_WAIT_DOC_DRC, status(drc = true))
        assertFalse(SigningStatus.isEligible(status(drc = true)))
    }
}
