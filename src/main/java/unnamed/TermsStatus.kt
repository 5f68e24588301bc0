package unnamed

/**
 * Where the user stands with the aggregation terms: accepted, not yet accepted, or no terms found.
 */
enum class TermsStatus {
    ACCEPTED, NOT_ACCEPTED, NOT_FOUND
}
