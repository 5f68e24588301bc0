package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeProductWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceSimulationBlueWapi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Insurances: a saved simulation is an insurance one only in the insurance set and outside daily-life cover; its product code picks the offer; its date is shown as written. */
class InsuranceSimulationRulesTest {
    private fun simulation(set: String?, product: String?, date: String? = null) =
        InsuranceSimulationMapper.INSTANCE.apply(listOf(InsuranceSimulationBlueWapi(
            codeProduit = CodeLabelTypeProductWapi(codeEnsembleInformatique = set, codeProduitInformatique = product),
            dateCreation = date, identifiantDossierPartenaire = "P1"
        ))).single()

    @Test
    fun insuranceFlagOfferAndDateFollowTheProductCodes() {
        val car = simulation("ARD", "51D017", "2024-03-31T23:30:00+02:00")
        assertTrue(car.isInsurance)
        assertEquals(ProductCategory.CAR, car.pegaType)
        assertEquals("31-03-2024", car.dateCreation)
        assertEquals("P1", car.propositionId)

        assertFalse(simulation("ARD", "51D025").isInsurance)
        assertEquals(ProductCategory.DAILY, simulation("ARD", "51D025").pegaType)
        assertFalse(simulation("XYZ", "51D023").isInsurance)
        assertEquals(ProductCategory.OTHER, simulation("ARD", "99").pegaType)
        assertFalse(simulation(null, null).isInsurance)
        assertNull(simulation("ARD", "51D017").dateCreation)
    }
}
