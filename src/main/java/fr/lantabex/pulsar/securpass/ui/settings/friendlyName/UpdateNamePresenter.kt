/*
 * Drives the friendly-name screen from settings. On start, the field is prefilled with the current
 * name. Confirming sends the new name through a completable update that closes the screen on
 * success, or logs, tags and shows the error. Cancel does nothing here.
 */
package fr.lantabex.pulsar.securpass.ui.settings.friendlyName

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DialogView2
import unnamed.SecurPassFriendlyNamePresenterContract
import unnamed.SchedulerProvider
import unnamed.ServiceErrorType
import unnamed.UpdateFriendlyNameUseCase
import unnamed.tagError
import unnamed.tagEvent

internal class UpdateNamePresenter(
    scheduler: SchedulerProvider,
    private val updateFriendlyNameUseCase: UpdateFriendlyNameUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<DialogView2>(scheduler),
    SecurPassFriendlyNamePresenterContract {

    override fun showError(friendlyName: String) {
        view.hideKeyboard()
        val friendlyNameObs = updateFriendlyNameUseCase.update(friendlyName)
        subscribeCompletable(
            friendlyNameObs, {
                view.close()
            }, {
                Timber.e(it)
                // The error is always tagged as TECHNICAL_ERROR, whatever the throwable.
                tagManager.tagError(
                    "securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.TECHNICAL_ERROR
                )
                view.show(it)
            }
        )
    }

    override fun start() {
        super.start()
        // In the fragment, this hides the info box before the current name is written into the
        // field.
        view.showKeyboard()
        view.showMessage(getFriendlyName())
        tagManager.tagEvent("securpass_application_Pageload_nomdutelephoneassocie")
    }

    override fun onCancel() {
        // Do nothing
    }

    fun getFriendlyName(): String = updateFriendlyNameUseCase.getCurrentName()
}
