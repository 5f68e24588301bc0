package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Illustrations {
    public static final int NO_OFFERS = unnamed.R.drawable.no_offers;
    public static final int emailSuccess = unnamed.R.drawable.email_success;
    public static final int empty = unnamed.R.drawable.empty;
    public static final int error = unnamed.R.drawable.error;
    public static final int illAppBlue = unnamed.R.drawable.ill_app_blue;
    public static final int illArrowRight = unnamed.R.drawable.ill_arrow_right;
    public static final int illNewTouchToneSteady = unnamed.R.drawable.ill_new_touch_tone_steady;
    public static final int noSubscription = unnamed.R.drawable.no_subscription;
    public static final int no_op_state_illustration = unnamed.R.drawable.no_op_state_illustration;
    public static final int none_behavior_illustration = unnamed.R.drawable.none_behavior_illustration;
}
