/*
 * A fixed catalogue of popin steps. Each constant ties a status code string to a title, a message,
 * an icon, an action-button label and a tag key. Entries are declared in ascending code order,
 * except that codes "44" and "45" each appear twice. The three entries that set
 * shouldShowMoreDetail to false leave showMoreMessage at its default.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Parameter order matters. code, title and message are positional. shouldShowMoreDetail and
 * showMoreMessage have defaults, so icon, requestActionLabel and tagKey, which are required, must
 * be passed by name whenever a default is skipped. The default showMoreMessage is the same
 * resource that WAITING_FOR_DECISION and RELEASE_OF_FUNDS use as their action label.
 */
enum class ImmoPopinStep(
    val code: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    val shouldShowMoreDetail: Boolean = true,
    @StringRes val showMoreMessage: Int = R.string.blue_core_immo_popin_response_button_negative,
    @DrawableRes val icon: Int,
    @StringRes val requestActionLabel: Int,
    val tagKey: String
) {

    /**
     * Code "10" hides more detail, so showMoreMessage stays at the default. It shares title, icon,
     * action label and tag key with CREATED_LIGHTING.
     */
    CREATED(
        "10",
        R.string.blue_core_immo_popin_done_title,
        R.string.blue_core_immo_popin_done_message,
        shouldShowMoreDetail = false,
        icon = R.drawable.ic_immo_popin_pending,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmodemandecreee"
    ),
    /**
     * Code "15" differs from CREATED only in its message, its own show-more text and keeping
     * shouldShowMoreDetail true.
     */
    CREATED_LIGHTING(
        "15",
        R.string.blue_core_immo_popin_done_title,
        R.string.blue_core_immo_popin_done_lighting_message,
        showMoreMessage = R.string.blue_core_immo_popin_lighting_done_show_more_message,
        icon = R.drawable.ic_immo_popin_pending,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmodemandecreee"
    ),
    /**
     * Code "30" is the first of four finalization-folder entries. They share title, message,
     * show-more text, folder icon and tag key, and differ only in code and action label.
     */
    FINALIZATION_FOLDER_ONE_ACTION(
        "30",
        R.string.blue_core_immo_popin_finalization_folder_title,
        R.string.blue_core_immo_popin_finalization_folder_message,
        showMoreMessage = R.string.blue_core_immo_popin_finalization_folder_message_show_more,
        icon = R.drawable.ic_immo_popin_folder,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmofinalisationdossier"
    ),
    /**
     * Code "35" matches FINALIZATION_FOLDER_ONE_ACTION except that its action label is the
     * with-delay positive string.
     */
    FINALIZATION_FOLDER_TWO_ACTIONS_WITH_DELAY(
        "35",
        R.string.blue_core_immo_popin_finalization_folder_title,
        R.string.blue_core_immo_popin_finalization_folder_message,
        showMoreMessage = R.string.blue_core_immo_popin_finalization_folder_message_show_more,
        icon = R.drawable.ic_immo_popin_folder,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive_with_delay,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmofinalisationdossier"
    ),
    /**
     * Code "36": every field but the code matches FINALIZATION_FOLDER_TWO_ACTIONS_WITH_DELAY, so
     * only the code tells these two apart.
     */
    FINALIZATION_FOLDER_TWO_ACTIONS(
        "36",
        R.string.blue_core_immo_popin_finalization_folder_title,
        R.string.blue_core_immo_popin_finalization_folder_message,
        showMoreMessage = R.string.blue_core_immo_popin_finalization_folder_message_show_more,
        icon = R.drawable.ic_immo_popin_folder,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive_with_delay,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmofinalisationdossier"
    ),
    /**
     * Code "37": every field but the code matches FINALIZATION_FOLDER_ONE_ACTION.
     */
    FINALIZATION_FOLDER_COSIGNER(
        "37",
        R.string.blue_core_immo_popin_finalization_folder_title,
        R.string.blue_core_immo_popin_finalization_folder_message,
        showMoreMessage = R.string.blue_core_immo_popin_finalization_folder_message_show_more,
        icon = R.drawable.ic_immo_popin_folder,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmofinalisationdossier"
    ),
    /**
     * Code "39" uses the negative button string as its action label, the same resource as the
     * default showMoreMessage. It is the first of three entries sharing this tag key.
     */
    WAITING_FOR_DECISION(
        "39",
        R.string.blue_core_immo_popin_decision_in_progress_title,
        R.string.blue_core_immo_popin_decision_in_progress_message,
        showMoreMessage = R.string.blue_core_immo_popin_decision_in_progress_message_show_more,
        icon = R.drawable.ic_immo_popin_decision,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_negative,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmodecisiondemande"
    ),
    /**
     * Code "40" is the only entry whose action label is blue_core_button_tool_bar_back_home. It
     * keeps the decision icon and tag key of WAITING_FOR_DECISION.
     */
    GRANTED_REQUEST(
        "40",
        R.string.blue_core_immo_popin_accepted_request_title,
        R.string.blue_core_immo_popin_accepted_request_message,
        showMoreMessage = R.string.blue_core_immo_popin_accepted_request_message_show_more,
        icon = R.drawable.ic_immo_popin_decision,
        requestActionLabel = R.string.blue_core_button_tool_bar_back_home,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmodecisiondemande"
    ),
    /**
     * Code "41" has the signature-in-progress title and signature icon but the tag key of
     * WAITING_FOR_DECISION. PENDING_SIGNATURE reuses its message and show-more text.
     */
    GRANTED_REQUEST_WITHOUT_ACTION(
        "41",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_accepted_request_without_lighting_message,
        showMoreMessage = R.string.blue_core_immo_popin_accepted_request_without_lighting_message_show_more,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmodecisiondemande"
    ),
    /**
     * Code "42" is the only signature-tagged entry with the pending icon. It hides more detail, so
     * showMoreMessage keeps its default.
     */
    CONSULTATION_WAITING_FOR_COSIGNER(
        "42",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_signature_in_progress_message,
        shouldShowMoreDetail = false,
        icon = R.drawable.ic_immo_popin_pending,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_tertiary,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "43" shares its message with PENDING_SIGNATURE_BEFORE_LIGHTING; the two differ in
     * show-more text and action label.
     */
    CONSULTATION(
        "43",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_signature_in_progress_consultation_message,
        showMoreMessage = R.string.blue_core_immo_popin_signature_in_progress_consultation_message_show_more,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_tertiary,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "44" is shared with PENDING_SIGNATURE_OTHER_LAW_BEFORE_LIGHTING, so the code alone does
     * not identify this step. Unlike CONSULTATION, it uses the positive action label.
     */
    PENDING_SIGNATURE_BEFORE_LIGHTING(
        "44",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_signature_in_progress_consultation_message,
        showMoreMessage = R.string.blue_core_immo_popin_signature_in_progress_consultation_message_bef_lighting_show_more,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "45" is shared with PENDING_OTHER_LAW_SIGNATURE. It has the same message and show-more
     * text as GRANTED_REQUEST_WITHOUT_ACTION, but the tertiary action label.
     */
    PENDING_SIGNATURE(
        "45",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_accepted_request_without_lighting_message,
        showMoreMessage = R.string.blue_core_immo_popin_accepted_request_without_lighting_message_show_more,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_tertiary,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "44" again, with the same title, icon, tag key and tertiary label as its neighbours,
     * but its own other-law before-lighting message and show-more text.
     */
    PENDING_SIGNATURE_OTHER_LAW_BEFORE_LIGHTING(
        "44",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_signature_in_progress_message_other_law_bef_lighting,
        showMoreMessage = R.string.blue_core_immo_popin_signature_in_progress_message_show_more_other_law_bef_lighting,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_tertiary,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "45" again, with its own other-law message and show-more text and the tertiary action
     * label.
     */
    PENDING_OTHER_LAW_SIGNATURE(
        "45",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_signature_in_progress_message_other_law,
        showMoreMessage = R.string.blue_core_immo_popin_signature_in_progress_message_show_more_other_law,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_tertiary,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "46" is the third entry that hides more detail, so its showMoreMessage is the default.
     * It uses the positive action label.
     */
    PENDING_SIGNATURE_COSIGNER(
        "46",
        R.string.blue_core_immo_popin_signature_in_progress_title,
        R.string.blue_core_immo_popin_consultation_signed_and_blocking_funds,
        shouldShowMoreDetail = false,
        icon = R.drawable.ic_immo_popin_signature,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_positive,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmosignature"
    ),
    /**
     * Code "50" is the last step and the only user of the funds icon and of its tag key. Like
     * WAITING_FOR_DECISION, it uses the negative action label.
     */
    RELEASE_OF_FUNDS(
        "50",
        R.string.blue_core_immo_popin_released_funds_title,
        R.string.blue_core_immo_popin_released_funds_message,
        showMoreMessage = R.string.blue_core_immo_popin_released_funds_message_show_more,
        icon = R.drawable.ic_immo_popin_funds,
        requestActionLabel = R.string.blue_core_immo_popin_response_button_negative,
        tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:popinimmodebloquagefonds"
    )

}
