/*
 * Ignores the type converter and always builds a tca from the stored dd3.
 */
package unnamed

internal class DecayingAnimationSpecProvider<T: Any>(
    private val floatDecaySpec: dd3
) : t92<T> {

    override fun <V : hv> a(
        typeConverter: z2a<T, V>
    ): pca<V> = tca(floatDecaySpec)
}
