package unnamed

/**
 * Every constant inherits the TextSource contract, so each must satisfy its members.
 */
enum class ViewType : TextSource {
    TECHNICAL_VIEW
}
