/*
 * Maps each of the two application kinds to its own string code.
 */
package unnamed

enum class ApplicationType(val code: String) {
    PRIVATE_APPLICATION("particuliers"),
    PROFESSIONAL_APPLICATION("professionnels")
}
