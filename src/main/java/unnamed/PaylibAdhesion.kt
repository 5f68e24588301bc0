/*
 * Maps adhesion codes to values. An unknown code such as "5" falls back to NA.
 */
package unnamed

enum class PaylibAdhesion(val code: String) {
    NA("9"),
    P("1"),
    B("2");

    companion object {
        fun fromCode(code: String): PaylibAdhesion = values().find { it.code == code } ?: NA

        /**
         * Enrollment wins over the type. When not enrolled, only B gives the partial message, and
         * P and NA give the deactivated one.
         */
        fun getStatusMessage(isEnrolled: Boolean, adhesionType: PaylibAdhesion): String {
            return when {
                isEnrolled -> "service paylib active completement"
                adhesionType == B -> "service paylib active partiellement"
                else -> "service paylib desactive"
            }
        }
    }
}
