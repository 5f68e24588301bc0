/*
 * Service types, each tied to a three-letter code.
 */
package unnamed

enum class ServiceType2(val code: String) {
    CREDIT("VCW"),
    MOBILITY("GMI"),
    ELECTRONIC_SIGNATURE("DPP"),
    CYBER("CYC"),
    ;

    companion object {
        /**
         * Returns null for a null or unknown code.
         */
        fun fromCode(code: String?) = ServiceType2.values().firstOrNull { it.code == code }
    }
}
