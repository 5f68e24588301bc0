/*
 * Singleton whose provider getter returns the DispatchersHolder object on every read.
 */
package unnamed

internal object DefaultImeOptions : ProviderHolder {

    override val provider: ElementContext
        get() = DispatchersHolder
}
