/*
 * Picks the first constant whose code appears anywhere within the given string.
 */
package unnamed

enum class AccountType3(val code: String) {
    COMPTE_COURANT(code = "08"),
    UNKNOWN(code = "");

    companion object {
        fun fromCode(code: String): AccountType3 = values().find { code.contains(it.code) } ?: UNKNOWN
    }
}
