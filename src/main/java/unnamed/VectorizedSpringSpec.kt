/*
 * Spring-based vectorized animation spec. Every query (duration, end velocity, value and velocity
 * at a play time, infinity) is forwarded unchanged to one VectorizedAnimation. That animation is
 * built from the AnimationSet which createSpringSpec derives from the visibility threshold,
 * damping ratio and stiffness. The primary constructor is private, so instances come only through
 * the public constructor.
 */
package unnamed

class VectorizedSpringSpec<V : FloatVector2> private constructor(
    private val dampingRatio: Float,
    private val stiffness: Float,
    anims: AnimationSet
) : RefreshableItem<V> {

    /**
     * Built once per instance. All later results come from this object.
     */
    private val vectorAnimation: VectorizedAnimation<V> = VectorizedAnimation(anims)

    /**
     * A null threshold is passed straight through to createSpringSpec.
     */
    constructor(
        dampingRatio: Float,
        stiffness: Float,
        visibilityThreshold: V?
    ) : this(
        dampingRatio = dampingRatio,
        stiffness = stiffness,
        anims = createSpringSpec(visibilityThreshold, dampingRatio, stiffness)
    )

    override val isInfinite: Boolean
        get() = vectorAnimation.isInfinite

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long = vectorAnimation.getDurationNanos(
        initialValue = initialValue,
        targetValue = targetValue,
        initialVelocity = initialVelocity
    )

    override fun getEndVelocity(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = vectorAnimation.getEndVelocity(
        initialValue = initialValue,
        targetValue = targetValue,
        initialVelocity = initialVelocity
    )

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = vectorAnimation.getValueFromNanos(
        playTimeNanos = playTimeNanos,
        initialValue = initialValue,
        targetValue = targetValue,
        initialVelocity = initialVelocity
    )

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = vectorAnimation.getVelocityFromNanos(
        playTimeNanos = playTimeNanos,
        initialValue = initialValue,
        targetValue = targetValue,
        initialVelocity = initialVelocity
    )
}
