package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class IconResource {
    public static final int DEFAULT = unnamed.R.drawable.default_res;
    public static final int HIGH = unnamed.R.drawable.high;
    public static final int LOW = unnamed.R.drawable.low;
    public static final int MEDIUM = unnamed.R.drawable.medium;
    public static final int defaultMessageIcon = unnamed.R.drawable.default_message_icon;
    public static final int ic_operation_confirmed = unnamed.R.drawable.ic_operation_confirmed;
    public static final int ic_operation_denied = unnamed.R.drawable.ic_operation_denied;
    public static final int ic_operation_expired = unnamed.R.drawable.ic_operation_expired;
    public static final int insurancePictoDefault = unnamed.R.drawable.insurance_picto_default;
    public static final int navigationIcon = unnamed.R.drawable.navigation_icon;
    public static final int noConnectivity = unnamed.R.drawable.no_connectivity;
    public static final int serviceError = unnamed.R.drawable.service_error;
    public static final int stepUpErrorIllustration = unnamed.R.drawable.step_up_error_illustration;
    public static final int technicalError = unnamed.R.drawable.technical_error;
    public static final int upcoming = unnamed.R.drawable.upcoming;
    public static final int waitingRoom = unnamed.R.drawable.waiting_room;
}
