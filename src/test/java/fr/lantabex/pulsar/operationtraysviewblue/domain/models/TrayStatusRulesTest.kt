package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType.Companion.operationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Operation trays: the back end's status and type codes decide the badge, the search filters and the detail rows. */
class TrayStatusRulesTest {

    @Test
    fun statusCodesMatchExactlyAndUnknownOnesAreHidden() {
        assertEquals(OperationTraysViewOperationStatus.TO_VALIDATE, OperationTraysViewOperationStatus.fromCode("00"))
        assertEquals(OperationTraysViewOperationStatus.INACTIVE, OperationTraysViewOperationStatus.fromCode("01"))
        assertEquals(OperationTraysViewOperationStatus.UNKNOWN, OperationTraysViewOperationStatus.fromCode("1"))
        assertFalse(OperationTraysViewOperationStatus.fromCode("ZZ").visible)
        assertEquals(
            listOf(OperationTraysViewOperationStatus.ALL, OperationTraysViewOperationStatus.DELETED,
                OperationTraysViewOperationStatus.REPAYED, OperationTraysViewOperationStatus.PAYED),
            OperationTraysViewOperationStatus.fromCategory(OperationTraysViewOperationStatusCategory.DEBIT)
        )
        assertTrue(OperationTraysViewOperationStatus.ACTIVE in OperationTraysViewOperationStatus.fromCategory(OperationTraysViewOperationStatusCategory.OTHER))
    }

    @Test
    fun typeCodesDecideCategoryAndDetailRows() {
        val sepaList = "001047".operationType()
        assertEquals(OperationTraysViewOperationType.SEPA_LIST_TRANSFERTS, sepaList)
        assertTrue(sepaList.hasGroupNameDisplay())
        assertFalse(sepaList.hasIBANDisplay())
        assertEquals(OperationTraysViewOperationType.UNKNOWN, "1047".operationType())
        assertEquals(OperationTraysViewOperationType.UNKNOWN, null.operationType())
        assertTrue("900392".operationType().isFilesTransfer)
        assertTrue("001039".operationType().isBeneficiaryAddition)
        val standingDebit = "001046".operationType()
        assertTrue(standingDebit.hasNextDueDateDisplay())
        assertFalse(standingDebit.hasDueDateDisplay())
        assertTrue(standingDebit.hasBICDisplay())
        assertFalse(standingDebit.hasIBANDisplay())
        val intragroup = "000413".operationType()
        assertTrue(intragroup.hasReasonOrLabelDisplay())
        assertFalse(intragroup.hasReasonDisplay())
    }
}
