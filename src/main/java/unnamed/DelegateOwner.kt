/*
 * Lets an implementing class expose its Delegate through one read-only property.
 */
package unnamed

internal interface DelegateOwner {
    val delegate: Delegate
}
