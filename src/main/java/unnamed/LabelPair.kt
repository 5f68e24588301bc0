/*
 * Contract for anything exposing a title and a subtitle string.
 */
package unnamed

interface LabelPair {
    val title: String
    val subtitle: String
}
