/*
 * Both functions build the same Koin qualifier from a string through named.
 */
package unnamed

import org.koin.core.qualifier.named

fun createName(name: String) = named(name)
fun createNameAlias(name: String) = named(name)
