/*
 * Shows error and message dialogs over an activity. Both displayGenericError overloads lead into
 * showGenericError, which logs the error and picks a reaction by its type: an
 * AuthenticationException goes to the timeout listener with no dialog, a NoConnectivityException
 * shows a fixed no-connectivity dialog, and any other error, including none, builds a dialog from
 * the error's icon, description and category. showDialogWithTag sends an analytics tag only when a
 * key exists, then shows the MessageDialogFragment.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import fr.lantabex.pulsar.comm.errors.NoConnectivityException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationException
import timber.log.Timber

/**
 * Implementation of [GenericMessageDisplay] which display a [MessageDialogFragment].
 */
internal class ErrorDialogPresenter(
    private val activity: AppCompatActivity,
    private val tagManager: AnalyticsTagger,
    private val timeOutListener: TimeOutListener
) : GenericMessageDisplay {

    override fun displayGenericError(
        error: Throwable,
        screenTitle: Message?,
        message: Message?,
        onPrimary: ((BaseDialogFragment) -> Unit)?,
        actionLabel: Message?
    ) {
        // Forwards every argument unchanged.
        showGenericError(error, screenTitle, message, onPrimary, actionLabel)
    }

    override fun displayGenericMessage(messageOptions: MessageOptions, actionOptions: ActionOptions) {
        // Shown directly, with no logging or analytics tag.
        MessageDialogFragment.show(activity, MessageDialogOptions(messageOptions, actionOptions))
    }

    override fun displayGenericError(
        message: Message?,
        onPrimary: ((BaseDialogFragment) -> Unit)?,
        actionLabel: Message?
    ) {
        // With a null error, the when below takes its else branch.
        showGenericError(null, null, message, onPrimary, actionLabel)
    }

    private fun showGenericError(
        error: Throwable?,
        screenTitle: Message?,
        message: Message?,
        onPrimary: ((BaseDialogFragment) -> Unit)?,
        actionLabel: Message?
    ) {
        Timber.e(error, "Display generic error ${error?.let { ": ${it.javaClass.simpleName}" }}")
        when (error) {

            is AuthenticationException -> {
                // Authentication failures show no dialog and send no tag.
                timeOutListener.onTimeOut(activity)
            }

            is NoConnectivityException -> {
                // Only the screen title is kept. The caller's message, action and label are
                // dropped, and the dialog gets no action options.
                val noConnectivityMessage = MessageOptions(
                    screenTitle,
                    R.string.no_connectivity_alert.resolve(),
                    R.string.no_connectivity_message.resolve(),
                    R.drawable.no_connectivity_illustration
                )
                val noConnectivityDialogOptions = MessageDialogOptions(noConnectivityMessage)
                showDialogWithTag(noConnectivityDialogOptions, "connexion_erreur__affichageerreur")
            }

            else -> {
                // A non-null message overrides the error's own description.
                val messageOptions = MessageOptions(
                    screenTitle = screenTitle,
                    title = error.toErrorIcon(),
                    message = message ?: error.errorDescription,
                    illustration = error.errorCategory
                )
                val dialogOptions = messageOptions.run {
                    val actionOptions = ActionOptions(onPrimary, actionLabel)
                    MessageDialogOptions(this, actionOptions)
                }
                // The error's label key and params become the tag. A null error gives a null key,
                // so nothing is tagged.
                showDialogWithTag(
                    dialogOptions,
                    error?.errorLabelKey,
                    *(error?.errorParams ?: emptyArray())
                )
            }
        }
    }

    private fun showDialogWithTag(
        messageDialogOptions: MessageDialogOptions,
        tagKey: String?,
        vararg customArguments: Pair<String, String>
    ) {
        // The tag is sent before the dialog appears. A null key skips only the tagging.
        tagKey?.let { tagManager.tag(tagKey = it, customArguments = *customArguments) }
        MessageDialogFragment.show(activity, messageDialogOptions)
    }
}
