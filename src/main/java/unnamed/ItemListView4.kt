package unnamed

interface ItemListView4 : PresenterHolder<ThresholdsSelectionContract> {
     /**
      * Both calls carry hasNext; only updateItems takes a reset flag.
      */
     fun updateItems(items: List<ThresholdsModel>, reset: Boolean, hasNext: Boolean)
     fun appendItems(items: ArrayList<ThresholdsModel>, hasNext: Boolean)

    /** Loading the permanent profile failed with [throwable]. */
    fun showError(throwable: Throwable)
}
