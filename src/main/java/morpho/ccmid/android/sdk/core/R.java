package morpho.ccmid.android.sdk.core;

/**
 * Class declaring resource ids (animators, strings)
 */
public final class R {

    private R(){}

    /**
     * Animator resource ids
     */
    public static final class animator {
        private animator() {
        }

        public static final int fade_in= 2130837511;
        public static final int fade_out= 2130837512;
        public static final int push_left_in= 2130837544;
        public static final int push_left_out= 2130837545;
        public static final int push_rigth_in= 2130837546;
        public static final int push_rigth_out= 2130837547;
        public static final int zoom_enter= 2130837556;
        public static final int zoom_exit= 2130837557;
        public static final int zoom_in= 2130837558;
        public static final int zoom_out= 2130837559;
    }

    /**
     * String resource ids
     */
    public static final class string {
        private string() {
        }
        public static final int account_type= 2131952122;
        public static final int feedback_app_url= 2131953619;
        public static final int feedback_piwik_id_site= 2131953620;
        public static final int feedback_server_url= 2131953621;
        public static final int message_feedback_dont_know= 2131954180;
        public static final int message_feedback_face_bright_sunlight= 2131954181;
        public static final int message_feedback_face_failure_physical= 2131954182;
        public static final int message_feedback_face_failure_poor_conditions= 2131954183;
        public static final int message_feedback_face_multiple_faces= 2131954184;
        public static final int message_feedback_face_successfull_not_face= 2131954185;
        public static final int message_feedback_its_not_me= 2131954186;
        public static final int message_feedback_its_not_me_my_twin= 2131954187;
        public static final int message_feedback_other= 2131954188;
        public static final int message_feedback_voice_failure_poor_conditions= 2131954189;
        public static final int message_feedback_voice_foreign_country= 2131954190;
        public static final int message_feedback_voice_many_people_speaking= 2131954191;
        public static final int message_feedback_voice_modified= 2131954192;
        public static final int message_feedback_voice_not_correct_sentence= 2131954193;
        public static final int message_feedback_voice_successfull_not_voice= 2131954194;
        public static final int message_feedback_voice_synthetic_voice= 2131954195;
        public static final int message_feedback_voice_too_low= 2131954196;
        public static final int message_label_failed_tree_times= 2131954197;
        public static final int message_label_preferred_mode_not_working= 2131954198;
        public static final int message_label_system_error= 2131954199;
        public static final int message_label_unknown= 2131954200;
        public static final int message_label_wrongly_authenticated= 2131954201;
        public static final int network_type_unknown= 2131954373;
        public static final int recognition_token_face= 2131954644;
        public static final int recognition_token_password= 2131954645;
        public static final int recognition_token_voice= 2131954646;
        public static final int temp_file_dir= 2131955293;
    }
}
