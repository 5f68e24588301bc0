/*
 * Maps string residence codes to enum values, each carrying a string resource id for its label.
 */
package unnamed

/**
 * Residence types, identified by a code.
 */
enum class ResidenceType(private val code: String, val label: Int) {
    MAIN_RESIDENCE("0", R.string.residence_type_main_residence),
    SECONDARY_RESIDENCE("1", R.string.residence_type_secondary_residence),
    PROFESSIONAL_OR_MIXED("2", R.string.residence_type_professional_or_mixed),
    MAIN_RESIDENCE_TENANT("3", R.string.residence_type_main_residence_tenant),
    SECONDARY_RESIDENCE_TENANT("4", R.string.residence_type_secondary_residence_tenant),
    PROFESSIONAL_OR_MIXED_TENANT("5", R.string.residence_type_professional_or_mixed_tenant),
    TENANT("6", R.string.residence_type_tenant),
    NOT_OEPRATED("7", R.string.residence_type_not_operated),
    UNDETERMINED("X", R.string.residence_type_undetermined),
    OTHER("Z", R.string.residence_type_other);

    companion object {
        /**
         * Searches linearly on the private code. Null or unmatched input, such as "9", falls back
         * to UNDETERMINED, which is the same value code "X" gives, so callers cannot tell the two
         * cases apart.
         */
        fun fromCode(code: String?): ResidenceType =
            values().firstOrNull { it.code == code } ?: UNDETERMINED
    }
}
