/*
 * Enumerates request types, each tying a string code to label string resources and text-provider
 * keys for subscription-management, generic and, optionally, home-loan URLs. Callers map an
 * incoming code to a type with fromCode, then read that type's labels and keys.
 */
package unnamed

import androidx.annotation.StringRes

/**
 * code is private, so outside code reaches it only through fromCode. homeLoanUrlKey defaults to
 * null.
 */
enum class RaveRequestType(
    private val code: String,
    @StringRes val label: Int,
    @StringRes val loanLabel: Int,
    val subscriptionManagementUrlKey: TextProvider,
    val genericUrlKey: TextProvider,
    val homeLoanUrlKey: TextProvider? = null
) {
    /**
     * SIGN uses one key for both URL kinds, as does every entry except COLLECT_DOCUMENTS.
     */
    SIGN(
        "0",
        R.string.my_requests_rave_type_sign,
        R.string.my_requests_rave_loan_sign,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY
    ),
    /**
     * This is the only entry with distinct subscription and generic keys and the only one that
     * sets a home-loan key.
     */
    COLLECT_DOCUMENTS(
        "1",
        R.string.my_requests_rave_type_collect,
        R.string.my_requests_rave_loan_collect,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_COLLECT_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_GENERIC_COLLECT_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_GENERIC_USER_DETAILS_COLLECT_URL_KEY
    ),
    /**
     * No entry has code "2", so fromCode("2") returns null. From here on, label and loanLabel
     * point to the same resource.
     */
    VALIDATE_PROPOSAL(
        "3",
        R.string.my_requests_rave_type_proposition,
        R.string.my_requests_rave_type_proposition,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_PROPOSITION_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_PROPOSITION_URL_KEY
    ),
    RESUME_PROCESS(
        "4",
        R.string.my_requests_rave_type_relaunch,
        R.string.my_requests_rave_type_relaunch,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY
    ),
    CONFIRM_RECEIPT(
        "5",
        R.string.my_requests_rave_type_confirm,
        R.string.my_requests_rave_type_confirm,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY
    ),
    CHECK_OFFER(
        "6",
        R.string.my_requests_rave_type_check,
        R.string.my_requests_rave_type_check,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY
    ),
    BOOK(
        "7",
        R.string.my_requests_rave_type_book,
        R.string.my_requests_rave_type_book,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY
    );

    companion object {
        /**
         * Scans values() for an exact code match. A null, unknown or differently formatted code,
         * such as "03", returns null.
         */
        fun fromCode(code: String?): RaveRequestType? =
            values().firstOrNull { it.code == code }
    }
}
