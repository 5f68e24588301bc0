package unnamed;

/**
 * SecurPass icons and illustrations (drawable ids).
 */
public final class IconRes {
    public static final int ERROR = R.drawable.securpass_error_illustration;
    public static final int LOCKED = R.drawable.securpass_locked_illustration;
    public static final int defaultIllustration = R.drawable.securpass_default_illustration;
    public static final int delayedEnrolmentIcon = R.drawable.ic_securpass_delayed_enrolment;
    public static final int dialog_icon = R.drawable.dialog_icon;
    public static final int enabledIndicator = R.drawable.ic_securpass_enabled_indicator;
    public static final int ic_error = R.drawable.ic_error;
    public static final int notificationSmallIcon = R.drawable.ic_securpass_notification;
    public static final int pinSetupIcon = R.drawable.ic_securpass_pin_setup;
    public static final int securpassOnlyIllustration = R.drawable.securpass_only_illustration;
    public static final int sms_blocked = R.drawable.sms_blocked;
}
