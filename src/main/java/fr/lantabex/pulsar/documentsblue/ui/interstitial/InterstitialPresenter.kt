/*
 * Drives the interstitial screen. On start it checks the user's eligibility and either reveals the
 * content or closes. On a primary tap it checks for a stored e-mail and then moves to the next
 * step, opens the dialog or shows a generic message. Use-case results arrive through subscribe,
 * each with a success handler and an error handler, and both error handlers close the screen.
 * Analytics tags fire when the content is shown and when the dialog opens.
 */
package fr.lantabex.pulsar.documentsblue.ui.interstitial

import unnamed.ActivationResult
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.BlueDocumentsUseCase
import unnamed.BlueFeature
import unnamed.ProcessView
import unnamed.AnalyticsTagger
import unnamed.TransactionListView
import unnamed.hasFeature

internal class InterstitialPresenter(
    scheduler: SchedulerProvider,
    private val config: AppConfiguration,
    private val edocBlueUsecase: BlueDocumentsUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ProcessView>(scheduler), TransactionListView {

    override fun onSettingsClick() {
        // The view gets setLoading(true), which launches settings, only when the profile e-mail
        // feature is present; otherwise a generic message is shown.
        if (config.hasFeature(BlueFeature.PROFILE_FEATURE_EMAIL)) {
            view.setLoading(config.hasFeature(BlueFeature.PROFILE_FEATURE_EMAIL))
        } else {
            view.showGenericMessage()
        }
    }

    override fun onPrimaryClick() {
        // With an e-mail, onBack launches the next step at once. Without one, the profile e-mail
        // feature decides between opening the dialog with its tag and showing a generic message.
        subscribe(edocBlueUsecase.hasEmail(), { hasEmail2 ->
            when {
                hasEmail2 -> view.onBack()
                else -> when {
                    config.hasFeature(BlueFeature.PROFILE_FEATURE_EMAIL) -> {
                        view.showLoader()
                        tagManager.tag("documentsblue_application_Pageload_activationedocuments_renseigneremail")
                    }
                    !config.hasFeature(BlueFeature.PROFILE_FEATURE_EMAIL) -> view.showGenericMessage()
                    else -> view.onClose()
                }
            }

        }, {
            view.onClose()
        })
    }

    override fun onSecondaryClick() {
        view.onClose()
    }

    override fun onFinishResult(result: ActivationResult) {
        when (result) {
            // Any other result leaves the screen open with its buttons available.
            ActivationResult.SUCCESS -> view.onClose()
            else -> Unit
        }
    }

    override fun start() {
        // The base start runs before any view call, and onRetry shows the loading message while
        // eligibility is fetched.
        super.start()
        view.onRetry()
        subscribe(edocBlueUsecase.getUserEligibilityToEdoc(), {
            when (it) {
                true -> {
                    view.onConfirm()
                    tagManager.tag("documentsblue_application_Pageload_activationedocuments")
                }
                else -> view.onClose()
            }
        }, {
            view.onClose()
        })

    }
}
