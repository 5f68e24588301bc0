package unnamed;

/**
 * Resource ids of the profile media screens (email and mobile update, incitement, operatory mode).
 */
public final class ProfileMediaResourceIds {
    public static final int activityLayout = unnamed.R.layout.email_update;
    public static final int emailOperatoryMode = unnamed.R.layout.email_operatory_mode;
    public static final int title = unnamed.R.string.mobile_update_title;
}
