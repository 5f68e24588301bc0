/*
 * Holds one read-only reference, root, of type i from the Compose UI node package.
 */
package unnamed

internal class RootNodeHolder(val root: androidx.compose.ui.node.i)
