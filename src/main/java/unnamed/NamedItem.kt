package unnamed

/**
 * Two string properties; nothing here requires key to be unique.
 */
interface NamedItem {
    val key: String
    val label: String
}
