package unnamed

/**
 * Handler for a change in anchors.
 */
fun interface AnchorChangeListener<T> {
    /**
     * Handler for a change in anchors.
     *
     * @param previousTargetValue the target value of the previous anchors at the time change was received
     * @param previousAnchors previous anchors
     * @param newAnchors new anchors
     */
    fun onAnchorsChanged(
        previousTargetValue: T,
        previousAnchors: Map<T, Float>,
        newAnchors: Map<T, Float>
    )
}
