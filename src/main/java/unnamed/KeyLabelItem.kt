/*
 * Contract for items that carry a string key and a label.
 */
package unnamed

interface KeyLabelItem {
    val key: String
    val label: String
}
