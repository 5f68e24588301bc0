/*
 * Converts partner simulations into simulation entities one for one, in the same order; apply
 * delegates to the private converter, so the shared INSTANCE can serve directly as an Rx map
 * function.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance.InsuranceSimulationBlueWapi
import java.time.format.DateTimeFormatter
import io.reactivex.rxjava3.functions.Function

/**
 * Map insurance simulation to simulation entity.
 */
class InsuranceSimulationMapper : Function<List<InsuranceSimulationBlueWapi>, List<SimulationEntity>> {

    private fun to(
        simulations: List<InsuranceSimulationBlueWapi>
    ): List<SimulationEntity> {
        return simulations.map { simulation ->
            val formattedDateCreation = simulation.dateCreation?.let {
                // A missing creation date, or one that does not parse as an ISO offset date-time,
                // gives a null formatted date instead of failing the mapping.
                it.parseDateTime(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    ?.let { creationDateFormatted -> creationDateFormatted.formatDayMonthDashes() } }
            // The boolean is true only when the product set code equals the first INSURANCE
            // typology code and the product code differs from the DAILY category code.
            SimulationEntity(
                simulation.identifiantDossierPartenaire,
                simulation.libelleDossierVente,
                simulation.libelleScenario,
                formattedDateCreation,
                simulation.codeProduit?.codeEnsembleInformatique == Typology.INSURANCE.codes.first() && simulation.codeProduit?.codeProduitInformatique != ProductCategory.DAILY.code,
                ProductCategory.fromCode(simulation.codeProduit?.codeProduitInformatique)
            )
        }
    }

    @Throws(Exception::class)
    override fun apply(t: List<InsuranceSimulationBlueWapi>): List<SimulationEntity> {
        return to(t)
    }

    companion object {
        val INSTANCE: InsuranceSimulationMapper = InsuranceSimulationMapper()
    }
}
