/*
 * Each row's stable id is its model's timestamp, read by casting the model to Timestamped.
 */
package unnamed

class ItemListAdapter() : ItemAdapter<Timestamped>() {

    //region Adapter
    override fun getItemId(position: Int): Long = (getItems()[position].model as Timestamped).timestamp
    //endregion
}
