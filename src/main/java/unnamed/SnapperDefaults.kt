package unnamed

/**
 * The stiffness 400f equals Compose's Spring.StiffnessMediumLow. Float.MAX_VALUE puts no cap on
 * fling distance.
 */
public object SnapperDefaults {
    /**
     * Spring spec used to animate snapping.
     */
    public val flingSpec: AnimationSpec<Float> = spring(stiffness = 400f)

    /**
     * Maximum fling distance; unbounded by default.
     */
    public val maxFlingDistanceProvider: (dev.chrisbanes.snapper.d) -> Float = { Float.MAX_VALUE }

    /**
     * Chooses the index to snap to: the last argument is taken as is.
     */
    private val targetIndexProvider: (dev.chrisbanes.snapper.d, Int, Int) -> Int = { _, _, targetIndex ->
        targetIndex
    }
}
