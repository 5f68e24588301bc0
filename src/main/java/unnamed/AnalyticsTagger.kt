package unnamed

/**
 * Implementations attach a tag with custom key-value arguments; customPrefix defaults to "custom".
 */
interface AnalyticsTagger {
    val tagKey: String
    val eventName: String?

    fun tag(tagKey: String, customArguments: Array<Pair<String, String>> = emptyArray(), customPrefix: String = "custom", eventName: String? = null)
}
