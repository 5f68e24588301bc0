/*
 * Loads the user's insurance contracts and turns them into one flat list of buttons, section
 * headers and contract rows for an account-operation view. onBack fetches the contracts through
 * the use case. On a non-empty result it stores them and appends, in order: an optional claims
 * button, an optional services button, then one header-plus-rows group per category that has a
 * match. matchesFilter picks the comparison from the contract id's kind: Etna ids use the Etna
 * category, Pega ids use the Pega category list, and any other id uses the typology. The other
 * handlers read the lists, so they rely on a prior successful non-empty fetch.
 */
package fr.lantabex.pulsar.insurancesblue.ui.contracts

import unnamed.AccountOperationView
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ContractCategory
import unnamed.DetailView2
import unnamed.HeaderEntry
import unnamed.InsuranceButtonEntry
import unnamed.InsuranceEntity
import unnamed.InsuranceHeaderEntry
import unnamed.InsuranceItemEntry
import unnamed.InsuranceSection
import unnamed.InsuranceUseCase
import unnamed.NavigationKey
import unnamed.ProductCategory
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.Typology
import unnamed.hasFeature

class InsurancesContractsPresenter(
        scheduler: SchedulerProvider,
        private val useCase: InsuranceUseCase,
        private val configuration: AppConfiguration,
        private val tagManger: AnalyticsTagger) : BasePresenter<AccountOperationView>(scheduler), DetailView2 {

    /**
     * Public and lateinit, so reading it before the first non-empty fetch throws
     * UninitializedPropertyAccessException; onClose depends on it.
     */
    lateinit var insurancesEntry: MutableList<HeaderEntry>
    private lateinit var insurancesEntity: List<InsuranceEntity>

    override fun start() {
        view.showEmptyState()
    }

    override fun onBack() {
        view.hideLoader()
        tagManger.tag("gestiondecontrat_application_Pageload_gestioncontrat_assurancescontrats")
        // The first lambda handles the fetched list and the second handles errors. The order of
        // the calls below is the order of the entries on screen.
        subscribe(useCase.fetchInsurances(), {
            if (it.isNotEmpty()) {
                insurancesEntity = it
                // A new list is created on each fetch, so a repeated load replaces the earlier
                // entries instead of appending to them.
                insurancesEntry = mutableListOf()
                addSinistersItem()
                addServicesItem()
                addFilteredEntries(filter = Typology.CAR,
                        filterEtna = ContractCategory.CAR,
                        filterPega = listOf(ProductCategory.CAR),
                        title = R.string.insurances_header_car,
                        picto = R.drawable.ic_insurance_car)

                // Only a Pega category list is given here, so Etna contracts and other contracts
                // are compared against null filters; the life group below has only an Etna
                // category.
                addFilteredEntries(title = R.string.insurances_header_motorcycle,
                        picto = R.drawable.ic_insurance_motorcycle,
                        filterPega = listOf(ProductCategory.MOTORCYCLE))

                addFilteredEntries(filter = Typology.HOUSE,
                        filterEtna = ContractCategory.HOUSE,
                        filterPega = listOf(ProductCategory.HOUSE, ProductCategory.HOUSE_OTHER),
                        title = R.string.insurances_header_home,
                        picto = R.drawable.ic_insurance_house)

                addFilteredEntries(filter = Typology.DAILY,
                        filterEtna = ContractCategory.DAILY,
                        filterPega = listOf(ProductCategory.DAILY),
                        title = R.string.insurances_header_health,
                        picto = R.drawable.ic_insurance_daily)

                addFilteredEntries(filterEtna = ContractCategory.FAMILY,
                        title = R.string.insurances_header_life,
                        picto = R.drawable.ic_insurance_family)

                addFilteredEntries(filter = Typology.OTHER,
                        filterEtna = ContractCategory.OTHER,
                        filterPega = listOf(ProductCategory.OTHER),
                        title = R.string.insurances_header_other,
                        picto = R.drawable.ic_insurance_other)
                // The view receives the list once, after every group has been appended.
                view.showOperations(insurancesEntry)
            } else {
                // With no contracts there is nothing to list; whether the empty view shows depends
                // on the DISPLAY_SIMULATION feature.
                view.setEmptyVisible(configuration.hasFeature(
                        feature = InsuranceSection.DISPLAY_SIMULATION))
            }
        }, {
            view.show(it)
        })
    }

    /**
    Ajoute à la liste une entrée d'en tête suivie d'une série d'entrées filtrées
     */
    private fun addFilteredEntries(filter: Typology? = null, filterEtna: ContractCategory? = null, filterPega: List<ProductCategory>? = null, title: Int, picto: Int) {
        // The header is added only when at least one contract matches, so a category with no
        // contracts leaves no lone header.
        if (hasMatchingEntity(filter, filterEtna, filterPega)) {
            insurancesEntry.add(InsuranceHeaderEntry(title = title))
            insurancesEntity
                    .filter { matchesFilter(insuranceEntity = it, filter = filter, filterEtna = filterEtna, filterPega = filterPega) }
                    .map { InsuranceItemEntry(picto = picto, clientName = it.bankingClientLabel.orEmpty(), detail = "${it.contractLabel}\n${it.contractIdDisplayed}", contractId = it.contractId.orEmpty(), contractIdFormatted = it.contractIdFormatted.orEmpty(), productTypeCode = it.pegaTypeEnum.code) }
                    .forEach {
                        insurancesEntry.add(it)
                    }
        }
    }

    /**
     * Ajoute une entrée d'action si une des assurances est une assurance habitation
     */
    private fun addServicesItem() {
        // The button needs both a Pega HOUSE or HOUSE_OTHER contract and the DISPLAY_SERVICES
        // feature.
        if (insurancesEntity.any {
                    it.pegaTypeEnum == ProductCategory.HOUSE || it.pegaTypeEnum == ProductCategory.HOUSE_OTHER
                } && configuration.hasFeature(feature = InsuranceSection.DISPLAY_SERVICES)) {
            insurancesEntry.add(InsuranceButtonEntry(title = R.string.insurances_services, navigationKey = NavigationKey.INSURANCES_SERVICES))
        }
    }

    /**
     * Ajoute une entrée de déclaration des sinistres si une des assurances est une assurance ETNA ou PEGA
     */
    private fun addSinistersItem() {
        if (insurancesEntity.any {
                    // A null id is tested as an empty string.
                    val contractId = it.contractId.orEmpty()
                    Typology.isEtna(contractId) || Typology.isPega(contractId)
                }
                && configuration.hasFeature(feature = InsuranceSection.DISPLAY_SINISTERS)) {
            insurancesEntry.add(InsuranceButtonEntry(title = R.string.insurances_sinisters, navigationKey = NavigationKey.INSURANCES_SINISTERS))
        }
    }

    /**
     * Teste si une assurance correspond à un filtre
     */
    private fun matchesFilter(insuranceEntity: InsuranceEntity, filter: Typology? = null, filterEtna: ContractCategory? = null, filterPega: List<ProductCategory>? = null): Boolean {
        val contractId = insuranceEntity.contractId.orEmpty()
        // The Etna test runs before the Pega test, so an id that passes both is treated as Etna.
        // For example, a Pega contract of category HOUSE_OTHER matches the home filter list
        // [HOUSE, HOUSE_OTHER] and no other group.
        return if (Typology.isEtna(contractId)) {
            filterEtna == insuranceEntity.etnaTypeEnum
        } else if (Typology.isPega(contractId)) {
            // A null Pega filter yields false, so a Pega contract never matches a group that gives
            // no Pega list.
            filterPega?.any { it == insuranceEntity.pegaTypeEnum } ?: false
        } else {
            filter == insuranceEntity.insuranceTypeEnum
        }
    }

    /**
     * Teste si au moins une assurance correspond à un filtre
     */
    private fun hasMatchingEntity(filter: Typology? = null, filterEtna: ContractCategory? = null, filterPega: List<ProductCategory>? = null): Boolean {
        // any stops at the first contract that matches.
        return insurancesEntity.any { matchesFilter(insuranceEntity = it, filter = filter, filterEtna = filterEtna, filterPega = filterPega) }
    }

    override fun showEmpty() {
        view.showDetailProcess()
        tagManger.tag("gestiondecontrat_application_Clickevent_gestioncontrat_assurancescontrats_simulerassurance")
    }

    override fun showDetails(insuranceItemEntry: InsuranceItemEntry) {
        // Only the first true branch runs. When none applies, the view is not called, but the tag
        // below is still sent.
        when {
            (Typology.isEtna(insuranceItemEntry.contractId) && configuration.hasFeature(feature = InsuranceSection.ETNA_NO_LIFE)) -> view.showFilterResult(itemEntry = insuranceItemEntry, actionId = NavigationKey.INSURANCES_CONSULT_ETNA)
            (Typology.isPega(insuranceItemEntry.contractId) && configuration.hasFeature(feature = InsuranceSection.PEGA_NO_LIFE)) -> view.showOperationItem(item = insuranceItemEntry)
            (configuration.hasFeature(feature = InsuranceSection.DISPLAY_DETAIL)) -> view.showOperationDetail(contractId = insuranceItemEntry.contractId, picto = insuranceItemEntry.picto)
        }
        // The contract id is sent as the "produits.gamme" tag value.
        tagManger.tag("gestiondecontrat_application_Clickevent_gestioncontrat_assurancescontrats_consultationcontrat", "produits.gamme" to insuranceItemEntry.contractId)
    }

    override fun onRetry() {
        view.showRetry()
        tagManger.tag("gestiondecontrat_application_Clickevent_gestioncontrat_assurancescontrats_gerermesservices")
    }

    override fun onClose() {
        // Takes the first Etna or Pega contract row in list order. first throws
        // NoSuchElementException if the list has no such row.
        view.showFilterResult(itemEntry = insurancesEntry.filterIsInstance<InsuranceItemEntry>().first { Typology.isEtna(it.contractId) || Typology.isPega(it.contractId) }, actionId = NavigationKey.INSURANCES_SINISTERS)
        tagManger.tag("gestiondecontrat_application_Clickevent_gestioncontrat_assurancescontrats_gerermessinistres")
    }
}
