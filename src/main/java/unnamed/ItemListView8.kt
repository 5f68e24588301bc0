/*
 * View contract that receives items to display as pairs of strings.
 */
package unnamed

interface ItemListView8 {

    fun showItems(items: List<Pair<String, String>>)
}
