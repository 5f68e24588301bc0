/*
 * Exposes an untyped payload together with a map of string data.
 */
package unnamed

interface PayloadProvider {
    val payload: Any

    val data: Map<String, String>
}
