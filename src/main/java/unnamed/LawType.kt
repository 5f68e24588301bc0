/*
 * Pairs law type codes with label resources. fromCode falls back to OTHER_LAW for null or unknown
 * codes.
 */
package unnamed

enum class LawType(val code: String, val labelRes: Int) {
    OTHER_LAW("0", ResourceIds4.resIdM),
    PROPERTY_LAW("1", ResourceIds4.resIdV),
    CONSUMPTION_LAW("2", ResourceIds4.resIdM);

    companion object {
        fun fromCode(code: String?): LawType = entries.firstOrNull { it.code == code } ?: OTHER_LAW
    }
}
