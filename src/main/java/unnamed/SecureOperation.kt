/*
 * Secure operation types, each paired with a string code. The codes mix spaces and underscores, so
 * compare them exactly as written.
 */
package unnamed

enum class SecureOperation(val code: String) {
    LOGIN("login"),
    TRANSACTION("transaction"),
    ADD_PAYEE("add payee"),
    IN_SESSION("in session"),
    CHANGE_DETAILS("change_details"),
    CREDIT_CARD_OPTIONS("credit_card_options"),
    DEVICE_ENROLLMENT("device_enrollment");
}
