package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PictoIds {
    public static final int DEFAULT = unnamed.R.drawable.picto_default;
    public static final int makeAppointment = unnamed.R.drawable.picto_make_appointment;
    public static final int sendMessage = unnamed.R.drawable.picto_send_message;
}
