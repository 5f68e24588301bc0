package fr.lantabex.pulsar.accounts.domain.repository.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import unnamed.AccountFilter
import unnamed.Flag
import unnamed.Operation
import unnamed.PageData
import unnamed.AdvancedSearchFilter
import java.net.URLDecoder

/** A card's operations searched with the history filter: the filter's bounds, flag and page become the search's parameters. */
class TransactionSearchTest {

    private fun params(query: TransactionQuery) =
        query.request().first.associate { (key, value) -> key to URLDecoder.decode(value, "UTF-8") }

    @Test
    fun creditsOnlyFlaggedSecondPage() {
        val filter = AdvancedSearchFilter(operation = Operation(type = AccountFilter.CREDIT), flag = Flag.FLAGGED)

        val params = params(TransactionQuery.Card("pfm-1", isPro = false, transactionFilter = filter, pageData = PageData(page = 2, pageSize = 20)))

        assertEquals("0", params["amountFrom"])
        assertFalse("amountTo" in params)
        assertEquals("Flagged", params["withFlagState"])
        assertEquals("40", params["skip"])
        assertEquals("20", params["take"])
        assertEquals("pfm-1", params["accountIds"])
        assertFalse("parsedData" in params)
    }

    @Test
    fun allFlagsAndAnInstructionIdAloneSearchWithoutAnd() {
        val params = params(TransactionQuery.GlobalCardPayment("pfm-1", "INS-9", isPro = true, transactionFilter = AdvancedSearchFilter(), pageData = PageData(0, 10)))

        assertFalse("withFlagState" in params)
        assertEquals("""[{"key":"instructionId","value":"INS-9"}]""", params["parsedData"])
        assertFalse("useAndSearchForParsedData" in params)
    }
}
