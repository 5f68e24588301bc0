package unnamed

internal class PathEffectHolder : PathEffect {
    /**
     * Reading this before it is assigned throws, and only this class can assign it.
     */
    lateinit var pathEffect: android.graphics.PathEffect
        private set
}
