/*
 * Maps frequency codes to enum values that carry string-resource labels. The codes do not follow
 * declaration order: STANDING is "2" and DELAYED is "3".
 */
package unnamed

enum class Frequency(val code: String, val label: Int) {
    IMMEDIATE("1", R.string.frequency_immediate),
    DELAYED("3", R.string.frequency_delayed),
    STANDING("2", R.string.frequency_standing);

    companion object {

        private val byCode: Map<String, Frequency> =
                Frequency.values().associateBy { it.code }

        /**
         * A null or unknown code falls back to IMMEDIATE; for example "9" gives IMMEDIATE.
         */
        fun fromCode(frequencyCode: String?): Frequency {
            return byCode[frequencyCode] ?: return IMMEDIATE
        }

        fun getEntries() = Frequency.values().asList()
    }
}
