/*
 * Contract for sending analytics tags with optional key-value arguments and an event name.
 */
package unnamed

interface AnalyticsTagger {
    val tagKey: String
    val eventName: String?

    fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String = "custom", eventName: String? = null)
}
