package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Tells the user SecurPass cannot be used for now; closing the message runs [onClose].
 */
fun BaseActivity.displaySecurPassUnavailable(onClose: () -> Unit) = displayGenericMessage(
    MessageOptions(
        title = StringResources.of(StringIds.securpass_unavailable_title),
        message = StringResources.of(StringIds.securpass_unavailable_message),
        illustration = R.drawable.pulsar_icon_2_calendar_badge_exclamationmark
    ),
    ActionOptions({ onClose() }, primaryActionName = StringResources.of(StringIds.dialog_close))
)
