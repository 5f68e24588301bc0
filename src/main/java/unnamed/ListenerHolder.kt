/*
 * Holds a public mutable list of callbacks, each taking a ProviderEventDispatcher.
 */
package unnamed

public class ListenerHolder {

    public val listeners: MutableList<Function1<ProviderEventDispatcher, Unit>> = mutableListOf()
}
