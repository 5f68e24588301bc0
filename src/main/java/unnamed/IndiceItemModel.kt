package unnamed

/** A row of an indexed list: the entry it shows; the row's index is given beside it. */
interface IndiceItemModel {
    val item: Entry

    /** The entry shown by the row, under its title. */
    interface Entry {
        val title: CharSequence
    }
}
