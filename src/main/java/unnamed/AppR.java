package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AppR {
    public static final class string {
        public static final int Pulsar_Custom_Tabs_creation_Accounts_none = unnamed.R.string.Pulsar_Custom_Tabs_creation_Accounts_none;
        public static final int Pulsar_Custom_Tabs_creation_Delete_Confirmation_Message = unnamed.R.string.Pulsar_Custom_Tabs_creation_Delete_Confirmation_Message;
        public static final int Pulsar_Custom_Tabs_creation_Delete_Loading_Error_Message = unnamed.R.string.Pulsar_Custom_Tabs_creation_Delete_Loading_Error_Message;
        public static final int Pulsar_Custom_Tabs_creation_Delete_Loading_Message = unnamed.R.string.Pulsar_Custom_Tabs_creation_Delete_Loading_Message;
        public static final int Pulsar_Custom_Tabs_creation_Edition_Loading_Error_Message = unnamed.R.string.Pulsar_Custom_Tabs_creation_Edition_Loading_Error_Message;
        public static final int Pulsar_Custom_Tabs_creation_Filter_Label_Too_Long = unnamed.R.string.Pulsar_Custom_Tabs_creation_Filter_Label_Too_Long;
        public static final int Pulsar_Custom_Tabs_creation_Loading_Error_Message = unnamed.R.string.Pulsar_Custom_Tabs_creation_Loading_Error_Message;
        public static final int Pulsar_Custom_Tabs_creation_Loading_Submitting = unnamed.R.string.Pulsar_Custom_Tabs_creation_Loading_Submitting;
        public static final int Pulsar_Custom_Tabs_creation_Loading_modifying = unnamed.R.string.Pulsar_Custom_Tabs_creation_Loading_modifying;
        public static final int Pulsar_Custom_Tabs_creation_Select_Accounts = unnamed.R.string.Pulsar_Custom_Tabs_creation_Select_Accounts;
        public static final int dialog_generic_button_no = unnamed.R.string.dialog_generic_button_no;
        public static final int dialog_generic_button_yes = unnamed.R.string.dialog_generic_button_yes;
    }

    public static final class plurals {
        public static final int Pulsar_Custom_Tabs_creation_Accounts_count = unnamed.R.plurals.Pulsar_Custom_Tabs_creation_Accounts_count;
    }
}
