package unnamed

/**
 * Every constant inherits the TextSource contract, so each must satisfy its members.
 */
enum class ViewType : TextSource {
    TECHNICAL_VIEW
}

/** The digital parameters' route (its path is a guess: no route table names it). */
val technicalViewUrls: Map<TextSource, String> = mapOf(ViewType.TECHNICAL_VIEW to "/digitalParameter/v1/technicalView")
