/*
 * Loads the session's insurance simulations and turns them into a sectioned list for
 * OperationView, tagging page loads and clicks for analytics. hideProgress is the entry point: it
 * resets the view, then either reports non-eligibility when the session has no trackingId or calls
 * loadSimulations. On success the insurance entries are kept in simulationsEntity and grouped into
 * simulationsEntry by addSimulations, one section per category list, each sorted by
 * SimulationDateComparator. Taps come back through showContent and onOpenSimulation, which start
 * navigation and tag the click.
 */
package fr.lantabex.pulsar.insurancesblue.ui.simulations

import unnamed.SimulationItemEntry
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CategoryIcons
import unnamed.DateFormats
import unnamed.InsuranceSection
import unnamed.InsuranceUseCase
import unnamed.OperationView
import unnamed.ProductCategory
import unnamed.SchedulerProvider
import unnamed.SectionTitleEntry
import unnamed.SimulationEntity
import unnamed.SimulationListEntry
import unnamed.StringIds
import unnamed.SimulationsContract
import unnamed.hasFeature
import unnamed.parseDate

class SimulationsPresenter(
    scheduler: SchedulerProvider,
    private val useCase: InsuranceUseCase,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<OperationView>(scheduler),
    SimulationsContract {

    /**
     * Both lists are assigned only in loadSimulations' non-empty success branch. addSimulations
     * reads them, so it must run after that assignment or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simulationsEntity: List<SimulationEntity>
    lateinit var simulationsEntry: MutableList<SimulationListEntry>

    /**
     * Adds a title and its rows only when some simulation's pegaType is in pegaTypes, so a
     * category with no simulations produces no empty header. A null label or propositionId becomes
     * an empty string.
     */
    private fun addSimulations(pegaTypes: List<ProductCategory>, title: Int, icon: Int) {
        if (simulationsEntity.any { simulation -> pegaTypes.any { it == simulation.pegaType } }) {
            simulationsEntry += SectionTitleEntry(title)
            simulationsEntity.filter { simulation -> pegaTypes.any { it == simulation.pegaType } }
                .sortedWith(SimulationDateComparator())
                .forEach { simulation ->
                    simulationsEntry += SimulationItemEntry(
                        picto = icon,
                        simulationLabel = simulation.label.orEmpty(),
                        detail = "${simulation.scenarioLabel}\n${simulation.dateCreation.orEmpty()}",
                        productType = simulation.pegaType.code,
                        propositionId = simulation.propositionId.orEmpty()
                    )
                }
        }
    }

    private fun loadSimulations() {
        val session = configuration.session

        subscribe(
            single = useCase.fetchBankAccounts(
                bankId = session.bankId,
                trackingId = session.trackingId
            ),
            onSuccess = { simulations ->
                simulations.filter { it.isInsurance }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        simulationsEntity = it
                        // A fresh list on each load keeps rows from a previous onResume from being
                        // appended twice.
                        simulationsEntry = mutableListOf()

                        addSimulations(listOf(ProductCategory.CAR), StringIds.insurances_simulations_car, CategoryIcons.ic_car)
                        addSimulations(
                            listOf(ProductCategory.MOTORCYCLE),
                            StringIds.insurances_simulations_motorcycle,
                            CategoryIcons.ic_motorcycle
                        )
                        // HOUSE and HOUSE_OTHER share one section, and a simulation whose pegaType
                        // is in none of the four lists gets no row. For example, one CAR and two
                        // HOUSE_OTHER simulations give: car title, one row, house title, two rows.
                        addSimulations(
                            listOf(ProductCategory.HOUSE, ProductCategory.HOUSE_OTHER),
                            StringIds.insurances_simulations_house, CategoryIcons.ic_house
                        )
                        addSimulations(listOf(ProductCategory.OTHER), StringIds.insurances_simulations_other, CategoryIcons.ic_other)

                        view.showItems(simulationsEntry)
                    }
                    ?: run {
                        // With no insurance simulations, the empty state is shown, and it offers
                        // the new-simulation button only if the DISPLAY_SIMULATION feature is
                        // enabled.
                        view.setSelectable(displaySimulation = configuration.hasFeature(InsuranceSection.DISPLAY_SIMULATION))
                    }
            },
            onError = {
                view.show(it)
            }
        )
    }

    // Most recent creation date first
    private class SimulationDateComparator : Comparator<SimulationEntity> {
        override fun compare(
            firstSimulation: SimulationEntity,
            secondSimulation: SimulationEntity
        ): Int {
            // The second simulation's date is passed first, which reverses the natural order so a
            // later date sorts ahead. compareValues ranks null below any value, so simulations
            // whose date is null end up after the dated ones.
            return compareValues(
                secondSimulation.dateCreation?.let { it.parseDate(DateFormats.dayMonthYearDash) },
                firstSimulation.dateCreation?.let { it.parseDate(DateFormats.dayMonthYearDash) })
        }
    }

    override fun showContent() {
        // The new-subscription navigation is started before the click is tagged.
        view.showError()

        tagManager.tag(
            "gestiondecontrat_application_Clickevent_gestioncontrat_assurancessimulation_simulationnouvelleassurance"
        )
    }

    override fun onOpenSimulation(simulationItemEntry: SimulationItemEntry) {
        view.showDetails(simulationItemEntry)

        tagManager.tag(
            "gestiondecontrat_application_Clickevent_gestioncontrat_assurancessimulation_reprisesimulation",
            "produits.gamme" to simulationItemEntry.productType
        )
    }

    override fun hideProgress() {
        view.showSuccess()

        tagManager.tag("gestiondecontrat_application_Pageload_gestioncontrat_assurancessimulation")

        // Without a trackingId no fetch is attempted, and the not-eligible panel is shown instead.
        if (configuration.session.trackingId.isNullOrEmpty()) {
            view.hideProgress()

            return
        }

        loadSimulations()
    }

}
