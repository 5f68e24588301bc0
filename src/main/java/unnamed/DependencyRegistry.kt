/*
 * Holds a ScopeFactory and a private map of instances keyed by string.
 */
package unnamed

class DependencyRegistry(private val _koin: ScopeFactory) {

    private val instances = HashMap<String, Any>()
}
