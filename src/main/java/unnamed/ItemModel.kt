package unnamed

/** A model shown as a row of a list. */
interface ItemModel {
    /** A row that carries no data of its own. */
    object EmptyItem : ItemModel
}
