/*
 * Enumerates relation contexts, each keyed by a string code.
 */
package fr.lantabex.pulsar.comm.meniga.model.account

enum class AccountRelationContext(val code: String) {
    PART("1"),
    PRO("2");

    companion object {
        /**
         * Finds the first entry whose code matches. A null or unknown code such as "3" yields
         * PART, while "2" yields PRO.
         */
        fun fromCode(code: String?): AccountRelationContext {
            return AccountRelationContext.values().firstOrNull { it.code == code } ?: PART
        }
    }
}
