/*
 * Drives the Samsung card verification screen: it decodes a card from an encoded payload, shows
 * the card and its visual, and reports the outcome to analytics. A successful decode leads to a
 * second, nested image request, while each decode failure is mapped to a dialog whose only way out
 * is logOutAndClose. After verification, navigateToNextStep reads the SecurPass status and either
 * finishes through the enrolment use case or publishes the activation date. Every exit path ends
 * in a view close that happens after logout, whether logout succeeds or fails.
 */
package fr.lantabex.pulsar.cards.ui.samsung.verification

import java.util.NoSuchElementException
import unnamed.ActionOptions
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.AuthenticationView2
import unnamed.BasePresenter
import unnamed.SamsungVerificationView
import unnamed.CardFeature
import unnamed.ImageLoader
import unnamed.SessionManager
import unnamed.MessageOptions
import unnamed.ModuleConfiguration
import unnamed.ResourceIds2
import unnamed.SamsungCardEnrollment
import unnamed.SecurPassStatusRepository
import unnamed.TagCategory
import unnamed.AnalyticsTagger
import unnamed.findCardsModule
import unnamed.formatDayFullMonthWithHour
import unnamed.formatParam
import unnamed.fromResource
import unnamed.hasFeature

internal class SamsungVerificationPresenter(
    scheduler: SchedulerProvider,
    private val enrolmentUseCase: SamsungCardEnrollment,
    private val imageLoader: ImageLoader,
    private val pulsarConfig: AppConfiguration,
    private val securPassRepository: SecurPassStatusRepository,
    private val tagManager: AnalyticsTagger,
    private val sessionManager: SessionManager
) : BasePresenter<SamsungVerificationView>(scheduler), AuthenticationView2 {

    /**
     * Recomputed on every access from the app configuration, so a change in the cards module is
     * picked up the next time the image path is built.
     */
    val paymentConfig: ModuleConfiguration
        get() = pulsarConfig.findCardsModule()

    /**
     * Decodes the card from the payload and shows it with its visual, or an error
     * when the Samsung enrollment feature is off or the payload cannot be used.
     */
    override fun showErrorMessage(encodedPayload: String) {
        // When the feature is off, no decode is attempted and the user gets only an unavailable
        // message that logs out and closes.
        if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_SAMSUNG_ENROLLMENT)) {
            // The view is refreshed before the asynchronous decode starts, so any earlier card or
            // error is replaced.
            view.refresh()

            enrolmentUseCase.getCardFromData2(encodedPayload)
                .subscribeSingle({
                    view.showCard(it)
                    tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_ajout")

                    // The image path is the card visual base from the module configuration plus
                    // the card's visual name plus ".png"; for example, base "visuals/" and name
                    // "gold" give "visuals/gold.png".
                    imageLoader
                        .fetchBitmap(paymentConfig.formatParam(TagCategory.CARD_VISUAL) + it.visualName + ".png")
                        .subscribeSingle({
                            view.showCardImage(it)
                        }, {
                            // A failed image load leaves the card shown and only swaps the visual
                            // for a placeholder.
                            view.showPlaceholder()
                        })
                }, { throwable ->
                    when (throwable) {
                        is NoSuchElementException -> {
                            // A missing card uses the generic error display with a specific
                            // message, and dismissing it logs out and closes.
                            view.displayGenericError(
                                throwable,
                                message = ResourceIds2.samsung_verification_card_not_found_message.fromResource(),
                                callback = { logOutAndClose() }
                            )
                        }
                        is IllegalArgumentException -> {
                            view.displayGenericMessage(
                                MessageOptions(
                                    title = ResourceIds2.samsung_verification_invalid_card_data_title.fromResource(),
                                    message = ResourceIds2.samsung_verification_invalid_card_data_message.fromResource()
                                ),
                                ActionOptions(
                                    primaryActionName = ResourceIds2.samsung_verification_invalid_card_data_action.fromResource(),
                                    primaryAction = { logOutAndClose() })
                            )
                        }
                        else -> {
                            view.displayGenericError(
                                throwable,
                                callback = { logOutAndClose() }
                            )
                        }
                    }
                    // Sent once after whichever error branch ran, so every decode failure gets the
                    // same error page tag.
                    tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_erreur")
                })
        } else {
            view.displayGenericMessage(
                MessageOptions(message = ResourceIds2.samsung_enrollment_unavailable_message.fromResource()),
                ActionOptions(primaryAction = { logOutAndClose() })
            )
            tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_erreur")
        }
    }

    override fun navigateToNextStep() {
        // An active enrolment ends the flow. Otherwise the locally-enrolled flag and the formatted
        // activation date are published, with an empty string when there is no date.
        securPassRepository.getFullStatus()
            .subscribeSingle({ securPassStatus ->
                if (securPassStatus.isUserEnrolledActive) {
                    finishFlow()
                } else {
                    val isEnrolledLocallyOnActivation = securPassStatus.isUserEnrolledLocallyOnValidation
                    val date = securPassStatus.getActivationDate()?.formatDayFullMonthWithHour()
                    enrolmentUseCase.publishActivationDate(isEnrolledLocallyOnActivation, date ?: "")
                }
            }, {
                // If the status cannot be read, the user is treated as not enrolled locally, and
                // no date is passed.
                enrolmentUseCase.publishActivationDate(false)
            })
    }

    override fun finishFlow() {
        enrolmentUseCase.emitEnrolled()
    }

    fun logOutAndClose() {
        // onErrorComplete turns a failed logout into completion, so the view closes either way.
        sessionManager.logout().onErrorComplete()
            .subscribeCompletable({
                view.close()
            })
    }
}
