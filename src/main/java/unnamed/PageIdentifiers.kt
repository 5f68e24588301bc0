package unnamed

/**
 * Identifiers of the screens, as the screens that declare one name them (pageId).
 */
object PageIdentifiers {
    const val PAGE_18D = "18D"
}
