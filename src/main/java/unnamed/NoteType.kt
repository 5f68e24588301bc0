/*
 * Note kinds, each carrying a code equal to its constant name.
 */
package unnamed

enum class NoteType(val code: String) {
    NT("NT"),
    ART("ART")
}
