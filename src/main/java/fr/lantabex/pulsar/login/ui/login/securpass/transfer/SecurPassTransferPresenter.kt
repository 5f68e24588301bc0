/*
 * Shows the re-transfer choice for a SecurPass reinstall: start tags a page-load event, reads the
 * session token, then loads the re-enrolment status through execute, maps it to an entity and
 * hands it with the token to view.onOptionSelected. Refresh instead runs the login use case's back
 * handling and then cancels the view.
 */
package fr.lantabex.pulsar.login.ui.login.securpass.transfer

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CoachActionsView
import unnamed.CoachOption
import unnamed.LoginUseCase
import unnamed.RefreshableView
import unnamed.SchedulerProvider
import unnamed.SecurPassManager
import unnamed.SecurPassStatusRepository
import unnamed.tagEvent
import unnamed.toEntity

/**
 * Decides which reTransfer action to present
 */
class SecurPassTransferPresenter(
    scheduler: SchedulerProvider,
    private val securPassRepository: SecurPassStatusRepository,
    private val loginUseCase: LoginUseCase,
    private val securPassStateUseCase: SecurPassManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<CoachActionsView>(scheduler), RefreshableView {

    override fun refresh() {
        loginUseCase.handleBack()
        view.onCancel()
    }

    override fun start() {
        super.start()
        tagManager.tagEvent("securpass_application_Pageload_reinstallersecurpass")
        val friendlyName = securPassStateUseCase.getSessionToken()
        execute(
            securPassRepository.getReEnrolmentStatus()
                .map { it.toEntity() },
            { view.onOptionSelected(it, friendlyName) },
            {
                // A failed status lookup is logged, then falls back to offering TRANSFER with the
                // same token.
                Timber.e(it)
                view.onOptionSelected(
                    CoachOption.TRANSFER, friendlyName
                )
            }
        )
    }
}
