/*
 * Maps operation types to string codes; fromCode matches case-insensitively and returns null for
 * an unknown code.
 */
package unnamed

enum class OperationType5(val code: String) {
    SOUSCRIPTION("C00"),
    AVENANT("C01"),
    RESILIATION("C03"),
    CONSULTATION("C07"),
    MES_SERVICES("C09");

    companion object {
        fun fromCode(code: String): OperationType5? = values()
            .find { it.code.equals(code, true) }
    }
}
