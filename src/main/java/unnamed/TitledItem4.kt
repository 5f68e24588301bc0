/*
 * Contract for items that expose a title and a count, both as Int values.
 */
package unnamed

interface TitledItem4 {

    val title: Int

    val count: Int
}
