/*
 * Client categories, each holding the Int label taken from StringRes.
 */
package unnamed

enum class ClientType(val label: Int) {
    PRIVATE(StringRes.clientTypePrivate),
    PROFESSIONAL(StringRes.clientTypeProfessional),
}
