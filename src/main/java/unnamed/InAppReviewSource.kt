/*
 * Lists the review sources, each exposing its parameter key as its title.
 */
package unnamed

enum class InAppReviewSource(private val paramKey: String?) : Titled {
    GLOBAL("General/InAppReview"),
    LOGOUT("UserAccess/InAppReview"),
    TRANSFER("Transfer/InAppReview"),
    MINIMUM_API("General/ActivationNoteApiMin");

    override val title: String?
        get() = paramKey
}
