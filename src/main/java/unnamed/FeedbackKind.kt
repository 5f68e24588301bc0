/*
 * Feedback kinds tagged by a type string; Form prints as "form", while the data class Nps
 * generates its own toString.
 */
package unnamed

sealed class FeedbackKind(val type: String) {
    object Form : FeedbackKind("form")
    data class Nps(val scoreId: String) : FeedbackKind("nps")

    override fun toString(): String {
        return type
    }
}
