/*
 * Holds an analytics event's name, string data and argument pairs; the private id still counts in
 * equality.
 */
package unnamed

data class TealiumTag(private val id: String, val eventName: String, val data: Map<String, String>, val customArguments: List<Pair<String, String>>)
