/*
 * Presenter behind CardExtraView. showMessage sets the screen title and loads data for the
 * requested category, or reports an error at once for ERROR. Benefits come from one JSON resource,
 * and insurances come from one of two resources chosen by a feature flag. Each load keeps the
 * first entry whose codes contain the card code and shows it as a list or, on the older insurance
 * path, as a web view URL. No match shows the technical error, and a failure shows the error's
 * label key.
 */
package fr.lantabex.pulsar.cards.ui.insurance

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import timber.log.Timber
import unnamed.CardExtraPresenterContract
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.BenefitCategory
import unnamed.CardFeature
import unnamed.CardExtraView
import unnamed.CardService
import unnamed.CardUrlKey
import unnamed.InsuranceAndAssistanceEntity
import unnamed.InsuranceModel
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.hasFeature
import unnamed.errorLabelKey

class CardExtraPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardUseCase,
    private val pulsarConf: AppConfiguration,
    private val repository: CardService
) : BasePresenter<CardExtraView>(scheduler), CardExtraPresenterContract {

    override fun showMessage(cardExtraType: BenefitCategory, cardCode: String) {
        when (cardExtraType) {
            BenefitCategory.BENEFITS -> {
                // Third-party holders, matched by user type code, get their own benefits title.
                view.displayTitle(
                    if (useCase.getCardUi().holder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code)
                        ResourceIds2.card_benefits_third_party_title
                    else
                        ResourceIds2.card_benefits_title
                )
                loadBenefits(cardCode)
            }
            BenefitCategory.INSURANCES -> {
                view.displayTitle(ResourceIds2.card_insurance_title)
                loadInsurances(cardCode)
            }
            BenefitCategory.ERROR -> {
                // Skips loading; the activity builds its message fragment from this same ERROR
                // type.
                view.displayError(APPLICATION_PROBLEME_TECHNIQUE)
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun loadBenefits(cardCode: String) {
        // The activity's displayInsurance returns Unit, so the ?: runs only when no entry matches.
        // For example, codes ["A", "B"] match card code "B".
        repository.uploadReceipt(BENEFITS).execute(
            onSuccess = { response: InsuranceAndAssistanceEntity ->
                response.insurances.firstOrNull { it.codes.contains(cardCode) }
                    ?.let { view.displayInsurance(it) }
                    ?: view.displayError(
                        APPLICATION_PROBLEME_TECHNIQUE
                    )
            },
            onError = { err ->
                Timber.d(err)
                view.displayError(err.errorLabelKey)
            }
        )
    }

    /**
     * Same flow as loadBenefits, but on the resource used when the new insurance feature is on.
     */
    private fun loadInsuranceAndAssistance(cardCode: String) {
        repository.uploadSupportingDocument(INSURANCES).execute(
            onSuccess = { response: InsuranceAndAssistanceEntity ->
                response.insurances.firstOrNull { it.codes.contains(cardCode) }
                    ?.let { view.displayInsurance(it) }
                    ?: view.displayError(
                        APPLICATION_PROBLEME_TECHNIQUE
                    )
            },
            onError = { err ->
                Timber.d(err)
                view.displayError(err.errorLabelKey)
            }
        )
    }

    /**
     * Older insurance path: the matched entry's link is turned into a full URL under the
     * CARD_INSURANCE key and shown in the web view instead of the list.
     */
    private fun loadAssurances(cardCode: String) {
        repository.uploadDocument(ASSURANCES)
            .execute(
                onSuccess = { response: InsuranceModel ->
                    response.insurances.firstOrNull { it.codes.contains(cardCode) }
                        ?.let {
                            view.displayInsuranceWebView(
                                pulsarConf.environment.getFullUrl(
                                    CardUrlKey.CARD_INSURANCE,
                                    it.link
                                )
                            )
                        }
                        ?: view.displayError(APPLICATION_PROBLEME_TECHNIQUE)
                },
                onError = { err ->
                    Timber.d(err)
                    view.displayError(err.errorLabelKey)
                }
            )
    }

    private fun loadInsurances(cardCode: String) {
        if (pulsarConf.hasFeature(CardFeature.CARD_FEATURE_NEW_INSURANCE)) loadInsuranceAndAssistance(
            cardCode
        )
        else loadAssurances(cardCode)
    }

    /**
     * The file names are passed to the repository calls; the error key is the same string the
     * activity sends from onTechnicalError.
     */
    companion object {
        private const val BENEFITS = "benefits.json"
        private const val INSURANCES = "insurances.json"
        private const val ASSURANCES = "assurances.json"
        private const val APPLICATION_PROBLEME_TECHNIQUE = "application_probleme_technique"
    }
}
