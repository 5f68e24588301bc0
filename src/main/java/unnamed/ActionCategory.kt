package unnamed

/**
 * The "contexte" dimension of the SecurPass tags: where the flow was started from. UNDEFINED uses an
 * empty string.
 */
enum class ActionCategory(val text: String) {
    UNDEFINED(""),
    CODE("code"),
    OPERATION("operation"),
    PUSH("push"),
    SETTINGS("parametres");

    companion object
}
