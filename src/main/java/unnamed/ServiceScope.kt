/*
 * Lists three scope values: Singleton, Factory and Scoped.
 */
package unnamed

enum class ServiceScope {
    Singleton, Factory, Scoped
}
