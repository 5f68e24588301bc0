/*
 * Picks one outcome for a SecurPass enrolment status. isUserEnrolledOnValidation shows an
 * activation-date dialog, isUserEnrolledButLocked opens the blocked-PIN screen, and
 * isEnrolmentLocked shows an unavailable-feature dialog. Any other status starts onboarding. Both
 * dialogs use the same calendar illustration and a single close action, but only the unavailable
 * dialog sends an analytics event through tagManager.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.sdk.ui.BaseActivity

class SecurPassStatusHandler(
    private val tagManager: AnalyticsTagger,
    private val pulsarConfiguration: AppConfiguration,
) : SecurPassEnrolmentListener {

    private fun showFeatureUnavailableDialog(activity: BaseActivity) {
        val options = MessageOptions(
            title = StringResources.of(StringIds.securpass_unavailable_title),
            message = StringResources.of(StringIds.securpass_unavailable_message),
            illustration = R.drawable.pulsar_icon_2_calendar_badge_exclamationmark,
        )

        // The action lambda calls dismiss() on its receiver, labelled with the dialog_close
        // string.
        val actionOptions = ActionOptions(
            { dismiss() },
            primaryActionName = StringResources.of(StringIds.dialog_close),
        )

        // The page-load event is tagged before the dialog is displayed.
        tagManager.tagEvent("securpass_application_Pageload_fonctionnalitesecurpassindisponible")
        activity.displayGenericMessage(options, actionOptions)
    }

    private fun showActivationDateDialog(
        activity: BaseActivity,
        securPassEnrolmentStatus: SecurPassEnrolmentStatus,
    ) {
        // getActivationDate may return null. When it is present, the date is formatted with day,
        // full month and hour.
        val formattedActivationDate = securPassEnrolmentStatus.getActivationDate()?.let {
            it.formatDayFullMonthWithHour()
        }
        // With no date the pending-activation title is used. With a date, the formatted text fills
        // the activation-date title.
        val activationDateTitle = if (formattedActivationDate == null) {
            StringResources.of(StringIds.securpass_pending_activation_title)
        } else {
            StringResources.of(StringIds.securpass_activation_date_title, formattedActivationDate)
        }
        val options = MessageOptions(
            title = activationDateTitle,
            message = StringResources.of(StringIds.securpass_pending_activation_message),
            illustration = R.drawable.pulsar_icon_2_calendar_badge_exclamationmark,
        )

        val actionOptions = ActionOptions(
            { dismiss() },
            primaryActionName = StringResources.of(StringIds.dialog_close),
        )

        activity.displayGenericMessage(options, actionOptions)
    }

    override fun onEnrolmentStatus(
        activity: BaseActivity,
        securPassEnrolmentStatus: SecurPassEnrolmentStatus,
    ) {
        // The branches are checked in order, so a status with several flags set takes the first
        // match, and isUserEnrolledOnValidation wins over both lock flags.
        if (securPassEnrolmentStatus.isUserEnrolledOnValidation) {
            showActivationDateDialog(activity, securPassEnrolmentStatus)
        } else if (securPassEnrolmentStatus.isUserEnrolledButLocked) {
            // Opens the blocked-PIN screen with the UNKNOWN context and lockedFromSecurPassOnly set
            // to true.
            openBlockedPin(
                activity = activity,
                processContextType = ProcessContextType.UNKNOWN,
                lockedFromSecurPassOnly = true,
            )
        } else if (securPassEnrolmentStatus.isEnrolmentLocked) {
            showFeatureUnavailableDialog(activity)
        } else {
            // Onboarding starts from the SECURPASS_ONLY entry with the injected configuration.
            openOnBoarding(
                pulsarConfiguration = pulsarConfiguration,
                activity = activity,
                securPassOnBoardingEntry = OperationTrayType.SECURPASS_ONLY,
            )
        }
    }
}
