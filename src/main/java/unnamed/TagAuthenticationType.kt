/*
 * Authentication kinds, each carrying a fixed text value.
 */
package unnamed

enum class TagAuthenticationType(val text: String) {
    UNDEFINED(""),
    PIN("saisie code"),
    BIOMETRY("biometrie android");

    companion object
}
