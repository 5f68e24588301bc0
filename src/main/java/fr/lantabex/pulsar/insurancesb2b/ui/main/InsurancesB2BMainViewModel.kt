/*
 * Loads the user's insurances for the B2B home screen and turns them into a flat list of display
 * items. loadInsurances tags the page load, awaits the Rx lookup inside the base class's
 * error-handling action, and publishes one of three states: a one-item empty list, the grouped
 * contents, or an error loading state. Entities are first ordered by bankingClientLabel, then
 * grouped by siren, and each group is reordered by family name, using the two comparators below.
 */
package fr.lantabex.pulsar.insurancesb2b.ui.main

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.InsuranceEntity
import unnamed.InsuranceLookup
import unnamed.InsuranceUiModel
import unnamed.InsurancesB2BStrings
import unnamed.ListItemUiModel
import unnamed.LoadingState2
import unnamed.ModelSource
import unnamed.InsurancesContent
import unnamed.messageOf

class InsurancesB2BMainViewModel(
    dispatcherProvider: ModelSource,
    private val insurancesUseCase: InsuranceLookup,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, LoadingState2()) {

    fun loadInsurances() {
        tagManager.tag("gestiondecontrat_application_Pageload_ecranhomeassurance")
        actionWithErrorHandler({
            // await suspends until the Rx source emits; a failure there goes to the error lambda
            // below and no content state is set.
            val listInsurances = insurancesUseCase.getInsurances().await()

            if (listInsurances.isEmpty()) {
                setState(InsurancesContent(listOf(ListItemUiModel.EmptyList())))
            } else {
                val sortedInsurances = listInsurances.sortedWith(ContractIdComparator())
                // groupBy keeps groups in the order each siren first appears in the sorted list.
                // For example, labels B (siren 1), A (siren 2), C (siren 1) become group siren 2
                // [A], then group siren 1 [B, C].
                val groupedBySiren = sortedInsurances.groupBy { it.siren }
                // Never true with the current limit: every group is listed without a header
                val isManyCompanies = groupedBySiren.size > MAX_GROUP_SIZE
                val displayItems = mutableListOf<ListItemUiModel>()
                groupedBySiren.forEach { (siren, insurances) ->
                    if (isManyCompanies) {
                        val firstInsurance = insurances.first { it.siren == siren }
                        val firstBankingClientLabel = messageOf(firstInsurance.bankingClientLabel)
                        displayItems.add(ListItemUiModel.Insurer(firstBankingClientLabel))
                    }
                    // sortedWith is stable, so entries with the same family name keep their
                    // bankingClientLabel order from the first sort.
                    val groupedInsurances = insurances.sortedWith(ContractDateComparator()).map<InsuranceEntity, ListItemUiModel> { insurance ->
                        ListItemUiModel.WrapperUiModel(
                                InsuranceUiModel(insurance)
                        )
                    }
                    displayItems.addAll(groupedInsurances)
                }
                setState(InsurancesContent(displayItems))
            }
        }, { error ->
            Timber.e(error)
            setState(LoadingState2(InsurancesB2BStrings.errorMessage, isError = true))
        })
    }

    internal class ContractIdComparator : Comparator<InsuranceEntity> {
        override fun compare(insurance1: InsuranceEntity, insurance2: InsuranceEntity): Int {
            return compareValues(insurance1.bankingClientLabel, insurance2.bankingClientLabel)
        }
    }

    internal class ContractDateComparator : Comparator<InsuranceEntity> {
        override fun compare(insurance1: InsuranceEntity, insurance2: InsuranceEntity): Int {
            return compareValues(insurance1.family.name, insurance2.family.name)
        }
    }

    companion object {
        private const val MAX_GROUP_SIZE = Int.MAX_VALUE
    }
}
