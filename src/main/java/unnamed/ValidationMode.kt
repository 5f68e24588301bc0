/*
 * Lists the two modes, VALIDATE and REVOCATE.
 */
package unnamed

enum class ValidationMode {

    VALIDATE,

    REVOCATE
}
