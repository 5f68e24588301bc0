/*
 * Loads the user's Paylib enrollment, turns it into the settings menu, and handles deleting the
 * adhesion. getPaylibInformation shows the loader, fetches the enrollment, records the adhesion
 * type in currentAdhesion and rebuilds the menu; failures go through handleError. deactivatePaylib
 * updates the menu before the result arrives, reloads on success and restores the menu from
 * currentAdhesion on failure. The menu items call back into the view, or into
 * activatePaylibButtonClicked, which picks the dialog or navigation to show.
 */
package fr.lantabex.pulsar.transfer.ui.ptopconfiguration

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import timber.log.Timber
import unnamed.ActionOptions
import unnamed.ActivationIcon
import unnamed.AnalyticsTagger
import unnamed.BaseItem
import unnamed.BasePresenter
import unnamed.ButtonItem
import unnamed.ChevronIcon
import unnamed.MessageOptions
import unnamed.PaylibActivationItem
import unnamed.PaylibAdhesion
import unnamed.PaylibAdhesionStore
import unnamed.PaylibEnrollmentHandler
import unnamed.PtopConfigurationView
import unnamed.R
import unnamed.SafeSwitchItem
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.SwitchState
import unnamed.TitleResourceItem
import unnamed.TitledContent

class PtoPConfigurationPresenterImpl(
    scheduler: SchedulerProvider,
    private val paylibEnrollmentUseCase: PaylibAdhesionStore,
    private val paylibEnrollmentInitManager: PaylibEnrollmentHandler,
    private val tagManager: AnalyticsTagger
) : BasePresenter<PtopConfigurationView>(scheduler), PtoPConfigurationPresenter {

    /**
     * Holds the adhesion from the last successful load and stays NA until then; a failed deletion
     * uses it to restore the menu.
     */
    private var currentAdhesion: PaylibAdhesion = PaylibAdhesion.NA

    /**
     * The menu is rebuilt as not enrolled before the deletion completes. On failure it is put back to
     * enrolled and the edition error message is shown.
     */
    override fun deactivatePaylib() {
        // With the default NA adhesion, the menu becomes a switch set to off plus the condition
        // button, without the account settings entry.
        updateMenuFor(false)
        // In the activity, reset() shows the edition loading message while the adhesion is deleted.
        view.reset()

        // Success is handled by the first lambda and failure by the trailing one.
        paylibEnrollmentUseCase.observeAmount().subscribeCompletable(
            {
                // After a successful deletion, the store is reset and the edition loader is hidden.
                // The info is then reloaded without isInitializing, so no page-load tag is sent.
                paylibEnrollmentUseCase.reset()
                view.showLoader()
                getPaylibInformation()
            })
        {
            // Restores the menu from the adhesion held before the deletion, then shows the edition
            // error through hideKeyboard.
            updateMenuFor(true, currentAdhesion)
            view.hideKeyboard()
        }
    }

    /**
     * BAPI errors marked display-only show their own message and a dismiss action; every other
     * error takes the generic path, which closes the screen.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is BAPIException) {
            handleBapiError(throwable)
        } else {
            handleGenericError()
        }
    }

    private fun handleBapiError(throwable: Throwable) {
        // The cast relies on handleError having checked the type first.
        val bapiError = throwable as BAPIException
        if (bapiError.hasToBeDisplayedOnly()) {
            view.displayGenericMessage(
                MessageOptions(
                    title = StringResources.fromRes(R.string.error_title),
                    message = StringResources.fromString(bapiError.message)
                ),
                ActionOptions(primaryAction = { dismiss() })
            )
        } else {
            handleGenericError()
        }
    }

    private fun showMissingInfoDialog() {
        with(view) {
            displayGenericMessage(
                MessageOptions(
                    title = StringResources.fromRes(R.string.transfer_ptop_missing_info_title),
                    message = StringResources.fromRes(R.string.transfer_ptop_missing_info_message)
                ),
                ActionOptions(primaryAction = { dismiss() })
            )
        }
    }

    /**
     * Tags the server error and, when dismissed, finishes the host activity, so the user leaves
     * the settings screen.
     */
    private fun handleGenericError() {
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to "erreur generique"
        )

        view.displayGenericMessage(
            actionOptions = ActionOptions(primaryAction = {
                dismiss()
                activity?.finish()
            })
        )
    }

    // Builds the settings menu from the enrollment state and the adhesion type
    private fun updateMenuFor(isEnrolled: Boolean, paylibAdhesion: PaylibAdhesion = PaylibAdhesion.NA) {
        // For example, enrolled with adhesion B gives activation, account settings and condition
        // (three items); not enrolled with NA gives a switch set to off and condition (two items).
        val items = mutableListOf<BaseItem<out TitledContent>>()
        // Adhesion B gets an activation item whose confirm opens activation and whose cancel opens
        // the deletion dialog; every other adhesion gets a switch.
        if (paylibAdhesion == PaylibAdhesion.B) {
            items.add(
                PaylibActivationItem(
                    options = ActivationIcon(),
                    confirmClick = view::goToPaylibActivation,
                    cancelClick = view::goToDeleteUserData
                )
            )
        } else {
            items.add(
                SafeSwitchItem(
                    SwitchState(isEnrolled),
                    this::activatePaylibButtonClicked
                )
            )
        }

        // Account settings appear when the user is enrolled or when any adhesion other than NA is
        // known.
        if (isEnrolled || paylibAdhesion != PaylibAdhesion.NA) {
            items.add(ButtonItem(ChevronIcon(), view::goToPaylibAccountSettings))
        }
        items.add(ButtonItem(TitleResourceItem(), view::goToPaylibCondition))
        view.showCards(items)
    }

    /**
     * The order of the checks matters: an active adhesion leads to the cancel dialog first, then
     * an empty phone number leads to the missing-info dialog, and only otherwise is activation
     * opened.
     */
    fun activatePaylibButtonClicked() {
        if (paylibEnrollmentUseCase.isActive()) {
            view.showCancel()
        } else if (paylibEnrollmentUseCase.getState().phoneNumber.isEmpty()) {
            showMissingInfoDialog()
        } else
            view.goToPaylibActivation()
    }

    override fun getPaylibInformation(isInitializing: Boolean) {
        view.showContentLoading()
        paylibEnrollmentInitManager.observeEnrollment().subscribeSingle(
            { resultEnrollment ->
                view.onNextClicked()
                // The adhesion is stored before the menu is built, so a later failed deletion
                // restores this value.
                val paylibAdhesion = PaylibAdhesion.fromCode(resultEnrollment.adhesionType.code)
                currentAdhesion = paylibAdhesion
                // Only the first resume tags the page load, with a status derived from both the
                // enrollment flag and the adhesion.
                if (isInitializing) {
                    tagManager.tag(
                        "reglages_application_Pageload_parametrespaylib",
                        "statutServicePaylib" to PaylibAdhesion.getStatusMessage(resultEnrollment.isEnrolled, paylibAdhesion)
                    )
                }
                // The loaded enrollment is passed back to the handler before the menu is rebuilt.
                paylibEnrollmentInitManager.enroll(resultEnrollment)
                updateMenuFor(resultEnrollment.isEnrolled, paylibAdhesion)
            },
            { error ->
                if (isInitializing) {
                    // A failed first load still sends the page-load tag, but without the status
                    // parameter.
                    tagManager.tag("reglages_application_Pageload_parametrespaylib")
                }
                Timber.e(error)
                // The loader is hidden before the error handling runs, so the list reappears
                // underneath the error dialog.
                view.onNextClicked()
                handleError(error)
            })
    }
}
