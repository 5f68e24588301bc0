/*
 * An open internal subclass that adds nothing to PlaceholderRequestItemBase.
 */
package unnamed

internal open class PlaceholderRequestItem : PlaceholderRequestItemBase() {
}
