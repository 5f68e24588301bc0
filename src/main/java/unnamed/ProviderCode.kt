/*
 * Pairs each provider constant with its code string, which is hyphenated rather than underscored.
 */
package unnamed

enum class ProviderCode(val code: String) {
    CYBER_MOBILE("CYBER-MOBILE")
}
