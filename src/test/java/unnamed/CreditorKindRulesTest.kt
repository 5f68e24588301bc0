package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorDetailV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRibBapi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Transfers: what the back end gives for a creditor (RIB, IBAN, BIC) decides whether it is an internal or external payee, and the Paylib adhesion its status tag. */
class CreditorKindRulesTest {

    @Test
    fun ribMeansInternalAndIbanExternalWithBicOrNot() {
        val iban = "FR7630006000011234567890189"
        assertEquals(TransferCreditorType.INTERNAL, TransferCreditorType.fromCreditor(CreditorDetailV2Bapi(rib = TransferRibBapi(), iban = iban, bic = "AGRIFRPP")))
        assertEquals(TransferCreditorType.IBANBIC, TransferCreditorType.fromCreditor(CreditorDetailV2Bapi(iban = iban, bic = "AGRIFRPP")))
        assertEquals(TransferCreditorType.EXTERNAL, TransferCreditorType.fromCreditor(CreditorDetailV2Bapi(iban = iban, bic = "")))
        assertEquals(TransferCreditorType.INTERNAL, TransferCreditorType.fromCreditor(CreditorDetailV2Bapi(bic = "AGRIFRPP")))
        assertEquals(TransferCreditorType.INTERNAL, TransferCreditorType.fromCreditor(null))
        assertTrue(TransferCreditorType.isIbanOrExternal(TransferCreditorType.IBANBIC.code))
        assertTrue(TransferCreditorType.isIbanOrExternal(TransferCreditorType.EXTERNAL.code))
        assertFalse(TransferCreditorType.isIbanOrExternal(TransferCreditorType.PAYEE.code))
    }

    @Test
    fun paylibStatusFollowsEnrolmentThenAdhesionType() {
        assertEquals("service paylib active completement", PaylibAdhesion.getStatusMessage(true, PaylibAdhesion.NA))
        assertEquals("service paylib active partiellement", PaylibAdhesion.getStatusMessage(false, PaylibAdhesion.fromCode("2")))
        assertEquals("service paylib desactive", PaylibAdhesion.getStatusMessage(false, PaylibAdhesion.fromCode("1")))
        assertEquals(PaylibAdhesion.NA, PaylibAdhesion.fromCode("7"))
    }
}
