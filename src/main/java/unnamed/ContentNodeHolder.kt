package unnamed

/**
 * Sealed, so direct implementations must be in this module and package.
 */
sealed interface ContentNodeHolder : ContentNode {
    /**
     * The nested part interface is not sealed, so any class may implement it.
     */
    interface ContentHolderPart : ContentNode
}
