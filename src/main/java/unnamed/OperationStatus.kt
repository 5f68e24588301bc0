/*
 * Pairs each status with a string code and a priority that does not follow code order; findByCode
 * returns null for an unknown code.
 */
package unnamed

enum class OperationStatus(val code: String, val priority: Int) {

    UPCOMING("2",1),
    IMPUTED("1", 2),
    CANCELED("3", 3),
    REFUSED("4", 4);

    companion object {
        fun findByCode(code: String): OperationStatus? = OperationStatus.values().find {
            it.code == code
        }
    }
}
