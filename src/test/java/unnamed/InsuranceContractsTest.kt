package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import org.junit.Assert.assertEquals
import org.junit.Test

/** The insurance contracts listed: the server's views that are active or pending closure, no other. */
class InsuranceContractsTest {

    private fun view(id: String, status: String?) =
        """{"identification":{"contractId":{"id":"$id"}},"identity":${status?.let { """{"status":{"code":"$it"}}""" } ?: "null"}}"""

    @Test
    fun onlyActiveAndClosingContractsAreListed() {
        val json = """{"items":[${view("A1", "2")},${view("A2", "3")},${view("A3", "4")},${view("A4", "1")},${view("A5", null)}]}"""
        val views = createJsonMapper().readValue(json, AugmentedSynthesisViewsBapi::class.java)

        val contracts = ActiveSynthesisViewMapper.INSTANCE.apply(views)

        assertEquals(listOf("A1", "A2"), contracts.map { it.contractId })
    }
}
