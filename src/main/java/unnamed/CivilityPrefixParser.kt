package unnamed

class CivilityPrefixParser {

    /**
     * Checked in order with startsWith, so longer prefixes such as MME must precede MM.
     */
    private val civilityPrefixes = listOf(
        "MR",
        "MME",
        "MM",
        "MLLE",
        "ML",
        "M ",
        "M. "
    )

    fun splitCivilityPrefix(item: String): String {
        return civilityPrefixes.firstOrNull { item.startsWith(it) }?.let { civilityKey ->
            civilityKey + item.substringAfter(civilityKey)
        }
            ?: ""
    }

    fun hasCivilityPrefix(item: String) = civilityPrefixes.any { item.startsWith(it) }

}
