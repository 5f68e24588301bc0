package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ContactBlueStrings {
    public static final int appointmentBookingTitle = unnamed.R.string.contact_blue_appointment_booking_title;
    public static final int appointmentDialogMessage = unnamed.R.string.contact_blue_appointment_dialog_message;
    public static final int appointmentDialogTitle = unnamed.R.string.contact_blue_appointment_dialog_title;
    public static final int contactObjectDefault = unnamed.R.string.contact_blue_contact_object_default;
    public static final int defaultActionContinue = unnamed.R.string.contact_blue_default_action_continue;
    public static final int dialogGenericButtonCancel = unnamed.R.string.contact_blue_dialog_generic_button_cancel;
    public static final int loadingMessage = unnamed.R.string.contact_blue_loading_message;
    public static final int mailError = unnamed.R.string.contact_blue_mail_error;
    public static final int messageError = unnamed.R.string.contact_blue_message_error;
    public static final int objectError = unnamed.R.string.contact_blue_object_error;
}
