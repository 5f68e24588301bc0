/*
 * Exposes one `ThresholdItem` through a read-only property for implementers.
 */
package unnamed

interface ItemHolder {
    val item: ThresholdItem
}
