/*
 * Maps a category code string to its category and label, falling back to UNKNOWN.
 */
package unnamed

enum class ServiceCategory(private val code: String, val label: Message) {
    MULTI_SIGNATURE("0", stringRes(R.string.pulsar_emits_service_category_multi_signature)),
    ACCOUNTS_AND_CARDS("4", stringRes(R.string.pulsar_emits_service_category_accounts_and_cards)),
    SAVE("1", stringRes(R.string.pulsar_emits_service_category_save)),
    BORROW("3", stringRes(R.string.pulsar_emits_service_category_borrow)),
    INSURE("2", stringRes(R.string.pulsar_emits_service_category_insure)),
    UNKNOWN("", stringRes(R.string.pulsar_generic_unknown));

    companion object {
        fun fromCode(code: String?): ServiceCategory {
            // Returns the first entry whose code equals the argument, so "3" gives BORROW; null
            // matches nothing and falls back to UNKNOWN.
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
