package unnamed;

/**
 * Backgrounds of the transfer history status label: neutral, error, warning, and the instant (Paylib) badge.
 */
public final class StatusBackgrounds {
    public static final int NEUTRAL = unnamed.R.drawable.transfer_status_background_neutral;
    public static final int ERROR = unnamed.R.drawable.transfer_status_background_error;
    public static final int WARNING = unnamed.R.drawable.transfer_status_background_warning;
    public static final int IMMEDIATE = unnamed.R.drawable.transfer_status_background_immediate;
}
