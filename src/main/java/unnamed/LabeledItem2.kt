/*
 * Exposes integer description, icon and label values, plus a nullable title.
 */
package unnamed

interface LabeledItem2 {
    val description: Int
    val iconRes: Int
    val labelRes: Int

    val title: Int?
}
