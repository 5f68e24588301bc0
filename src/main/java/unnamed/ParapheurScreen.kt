/*
 * Lists the parapheur screens, each with a fixed string value that can differ from its constant
 * name.
 */
package unnamed

enum class ParapheurScreen(val value : String) {
    OAV("OAV"),
    OEAV("OEAV"),
    HDO("HDO"),
    VALIDATION("Validation"),
    DELETION("suppression"),
    HOME("Accueil parapheur"),
    ORDER_DETAIL("detail d'un ordre (info)"),
    ORDER_VALIDATORS("detail valideurs")
}
