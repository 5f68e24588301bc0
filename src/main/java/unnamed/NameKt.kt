package unnamed

import org.koin.core.qualifier.Qualifier

/**
 * Both functions build the same Qualifier from the given name.
 */
fun createName(name: String) = Qualifier(name)
fun createNameAlias(name: String) = Qualifier(name)
