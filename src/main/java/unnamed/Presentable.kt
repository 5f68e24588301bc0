/*
 * Marks a type that exposes a TransactionUIModel through its transaction property.
 */
package unnamed

interface Presentable {
    val transaction: TransactionUIModel
}
