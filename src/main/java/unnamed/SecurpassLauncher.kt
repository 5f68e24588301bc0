package unnamed

import android.app.Activity
import android.content.Intent

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import io.reactivex.rxjava3.core.Single

/**
 * Launches the Securpass views.
 */
interface SecurpassLauncher {
    /**
     * Prepares the android [Intent] that starts the enrolment view.
     *
     * @param activity Activity from which the view is started.
     * @param enrolmentOriginType Optional origin of the enrolment.
     * @param processContextType Context of the process.
     * @return Intent of the enrolment view.
     */
    fun prepareEnrolmentView(
        activity: Activity,
        enrolmentOriginType: EnrolmentOriginType? = null,
        processContextType: ProcessContextType,
    ): Single<Intent>

    /** Dismisses the currently opened view. */
    fun dismissView(activity: Activity)

    /**
     * Prepares the android [Intent] that starts the transaction view.
     *
     * @param activity Activity from which the view is started.
     * @param transactionId Id of the transaction.
     * @param fallbackAvailable Whether a fallback is available.
     * @return Intent of the transaction view.
     */
    fun prepareTransactionView(
        activity: Activity,
        transactionId: String,
        fallbackAvailable: Boolean,
    ): Single<Intent>

    /**
     * Prepares the android [Intent] that starts the confirmation view.
     *
     * @param activity Activity from which the view is started.
     * @param transactionId Id of the transaction.
     * @param fallbackAvailable Whether a fallback is available.
     * @return Intent of the confirmation view.
     */
    fun prepareConfirmationView(
        activity: Activity,
        transactionId: String,
        fallbackAvailable: Boolean,
    ): Single<Intent>
}
