/*
 * Loads one insurance by id and turns it into the detail screen's state, starting from a default
 * LoadingState. loadInsurance awaits the lookup's Rx result, sends a page-load analytics tag, then
 * publishes ShowContent with the rows and the contact-insurer feature flag. On failure it logs the
 * error and publishes an error LoadingState instead. onContactClicked sends an effect carrying the
 * contact URL read from the configuration.
 */
package fr.lantabex.pulsar.insurancessdk.ui.detail

import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.IconItems
import unnamed.InsuranceDetailsEffect
import unnamed.InsuranceDetailsState
import unnamed.InsuranceStrings
import unnamed.InsurancesFeature
import unnamed.InsurancesUrlKey
import unnamed.InsuranceLookup
import unnamed.InsuranceDetailsState.LoadingState
import unnamed.InsuranceDetailsEffect.OpenUrlEffect
import unnamed.InsuranceDetailsState.ShowContent
import unnamed.AnalyticsTagger
import unnamed.findInsurancesSdk
import unnamed.format
import unnamed.formatParam
import unnamed.getString
import unnamed.toTextResource
import unnamed.hasFeature

internal class InsurancesDetailViewModel(
  dispatcherProvider: ModelSource,
  private val configuration: AppConfiguration,
  private val insurancesUseCase: InsuranceLookup,
  private val tagManager: AnalyticsTagger,
  private val insuranceId: String,
  private val insurancePicto: Int,
) : BaseViewModel(
  dispatcherProvider = dispatcherProvider,
  defaultState = LoadingState(),
) {

  /**
   * Returns null when the description is null or empty, so listOfNotNull leaves that row out. For
   * example, a contractId of "" gives no contract-id row.
   */
  private fun createItem(title: Int, description: String?) =
      IconItems.CallHeader(callHeader = getString(title), callDescription = description.toTextResource())
          .takeIf { !description.isNullOrEmpty() }

  fun loadInsurance() {
    // The true passed to LoadingState is the isError flag the activity reads to show the error
    // display.
    actionWithErrorHandler(
      onError = {
          Timber.e(it)
          setState(LoadingState(InsuranceStrings.loadingError, true))
      },
      action = {
      val insurance = insurancesUseCase.findInsuranceById(insuranceId).await()
      tagManager.tag(
          "gestiondecontrat_application_Pageload_ecrandetailassurance",
          "productFamilyPFM" to insurance.family.name.orEmpty(),
          "subProductFamilyPFM" to insurance.subFamily.name.orEmpty(),
          "libelleProducteur" to insurance.productLabel
      )
      setState(
          ShowContent(
              insurance.run {
                  // Rows keep this fixed order: the picto first, then the title only when
                  // contractLabel is non-empty, then up to five rows. With only contractId set,
                  // the list is the picto plus the contract-id row. Dates are formatted only when
                  // they are non-null.
                  listOfNotNull(
                      IconItems.IconItemModel(insurancePicto),
                      IconItems.Title(title = contractLabel.toTextResource()).takeIf { !contractLabel.isNullOrEmpty() },
                      createItem(InsuranceStrings.contractOriginTitle, contractOriginLabel),
                      createItem(InsuranceStrings.contractIdTitle, contractId),
                      createItem(InsuranceStrings.bankingClientTitle, bankingClientLabel),
                      createItem(InsuranceStrings.subscriptionDateTitle, subscriptionDate?.format()),
                      createItem(InsuranceStrings.effectiveDateTitle, effectiveDate?.format()),
                  )
              },
              configuration.hasFeature(InsurancesFeature.DISPLAY_CONTACT_INSURER)
          )
      )
    })
  }

  fun onContactClicked() {
    action {
      // The URL comes from the insurances SDK configuration under the contact key, and the
      // activity opens it through OpenUrlEffect.
      sendEffect(OpenUrlEffect(configuration.findInsurancesSdk().formatParam(
        InsurancesUrlKey.SDK_INSURANCE_CONTACT_URL_KEY)))
    }
  }
}
