/*
 * Pairs each of the two client types with a one-character string code.
 */
package unnamed

enum class ClientType2(val code: String) {
    PRIVATE("0"),
    PROFESSIONAL("1");
}
