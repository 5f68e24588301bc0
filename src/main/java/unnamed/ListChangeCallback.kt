package unnamed

interface ListChangeCallback {

    /**
     *  Called after an item is inserted
     * @param position position of item in the list
     * @param count item count
     **/
    fun onInserted(
            position: Int,
            count: Int
    )

    /**
     * Called after an item is updated
     * @param position position of item in the list
     * @param count items count
     **/
    fun onChanged(
            position: Int,
            count: Int
    )

    /**
     * Called after an item is removed
     * @param position position of item in the list
     **/
    fun remove(position: Int)

    /**
     * Compares the entry at oldIndex with the one at newIndex by identity, not by content.
     */
    fun isSameItem(
            oldIndex: Int,
            newIndex: Int
    ): Boolean
}
