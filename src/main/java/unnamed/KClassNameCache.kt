/*
 * Memoizes class names per KClass: getName returns the cached name, or resolves it through
 * ClassNameResolver and stores it.
 */
package unnamed

import kotlin.reflect.KClass

// Cache of resolved names by [KClass]
private val nameCache: MutableMap<KClass<*>, String> = ClassNameResolver.createCache()

fun KClass<*>.getName(): String = nameCache[this] ?: computeName()

fun KClass<*>.computeName(): String {
    val name = ClassNameResolver.nameOf(this)
    nameCache[this] = name
    return name
}
