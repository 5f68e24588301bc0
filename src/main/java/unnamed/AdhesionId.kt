/*
 * Pairs an entity code with an id as a data class, so equality and hashing compare both fields.
 */
package unnamed

data class AdhesionId(
    val entityCode: String = "",
    val id: String = ""
)
