/*
 * Notification channels, each pairing a backend code with a label resource, an icon resource and a
 * tag; fromCode maps a code back to its channel.
 */
package unnamed

enum class NotificationChannel2(
    val code: String,
    val labelRes: Int,
    val imageRes: Int,
    val tag: String
) {
    EMAIL(
        "Email",
        ThresholdLabels.email,
        ChannelIcons.email,
        "email"
    ),

    PUSH(
        "Push_Mobile",
        ThresholdLabels.pushMobile,
        ChannelIcons.pushMobile,
        "push mobile"
    ),

    SMS(
        "Sms",
        ThresholdLabels.sms,
        ChannelIcons.sms,
        "sms"
    );

    companion object {
        /**
         * Case-sensitive exact match, so "Email" finds EMAIL, while "email" or any unknown code
         * returns null.
         */
        fun fromCode(code: String) = values().firstOrNull { it.code == code }
    }
}
