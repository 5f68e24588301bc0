package unnamed

internal class PathEffectHolder(pathEffect: android.graphics.PathEffect) : PathEffect {
    /**
     * The effect given at construction; only this class can reassign it.
     */
    var pathEffect: android.graphics.PathEffect = pathEffect
        private set
}
