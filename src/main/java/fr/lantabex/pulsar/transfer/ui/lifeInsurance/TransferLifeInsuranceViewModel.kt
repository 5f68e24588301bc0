/*
 * Loads the current user's life insurance contracts, keeps only the eligible ones, and publishes a
 * screen state for them. loadLifeInsuranceContracts sets Loading and waits for the repository's Rx
 * result using the bank code and user id from the configuration. It then narrows the list with
 * filterContracts and, depending on whether anything remains, tags a page-load event and sets
 * either Error or a state holding the contracts. Any exception raised in that block is logged and
 * the state goes back to Idle.
 */
package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.InitialState
import unnamed.LifeInsuranceInformation
import unnamed.LifeInsuranceItemEntity
import unnamed.ModelSource
import unnamed.PersonRepository
import unnamed.orFalse

internal class TransferLifeInsuranceViewModel(
    dispatcherProvider: ModelSource,
    private val lifeInsuranceRepository: PersonRepository,
    private val pulsarConfiguration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, InitialState) {

    fun loadLifeInsuranceContracts() {
        actionWithErrorHandler(
            {
                setState(TransferLifeInsuranceState.Loading)
                val contractList = lifeInsuranceRepository.fetchPersonDetails(
                    pulsarConfiguration.user.bankCode,
                    pulsarConfiguration.user.userId
                ).await()

                val filteredContracts = filterContracts(contractList)

                // A null list from filterContracts, meaning either the information or its contract
                // list was null, is treated the same as an empty one.
                if (filteredContracts.isNullOrEmpty()) {
                    tagManager.tag("virements_application_Pageload_accueilpagevirementassurancevie")
                    setState(TransferLifeInsuranceState.Error)
                } else {
                    tagManager.tag("virements_application_Pageload_choicomptevirementassurancevie")
                    // contractList cannot be null here, because a non-empty filtered list only
                    // comes from a non-null one; isPartial is taken from the unfiltered result.
                    setState(
                        TransferLifeInsuranceState.WithLifeInsuranceContractState(
                            contracts = filteredContracts,
                            isPartial = contractList.isPartial
                        )
                    )
                }
            },
            { e ->
                Timber.e(e)
                // A thrown failure resets the state to Idle, which is a different outcome from the
                // Error state used when no contracts are eligible.
                setState(TransferLifeInsuranceState.Idle)
            }
        )
    }

    /**
     * A contract is kept when at least one of its eligibilities has an indicator that orFalse
     * turns into true, so a contract whose eligibilities are [null, true] stays. A contract is
     * dropped when every indicator, after orFalse, is false. A null eligibility list makes any
     * return null, and orFalse decides that case.
     */
    private fun filterContracts(contractList: LifeInsuranceInformation?): List<LifeInsuranceItemEntity>? =
        contractList?.lifeInsuranceContracts?.filter { contract ->
            contract.eligibilities?.any { eligibility ->
                eligibility.indicator.orFalse()
            }.orFalse()
        }
}
