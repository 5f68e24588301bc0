package unnamed

/**
 * Sections of the app, each tied to a session name.
 */
enum class SessionSection(val sessionName: String) {
    ACCOUNT("account"),
    HOME("home"),
    CARD("card"),
    /**
     * The session name is spelled out in full, unlike the constant.
     */
    AUTHENT("authentification"),
    ONBOARDING("onboarding"),
    CONTACT("contact"),
    TRANSFER("transfer"),
    MORE("more"),
    ORDER("order"),
    ;
}
