package unnamed

import kotlin.reflect.KClass

/**
 * Create a unique key for a given class and qualifier
 *
 * @param clazz the class of the instance
 * @param typeQualifier an optional qualifier
 * @param scopeQualifier the scope the instance is stored to
 *
 * @return the unique identifier of the given instance
 */
fun buildQualifiedKey(clazz: KClass<*>, typeQualifier: a37?, scopeQualifier: a37): String {
    // The key is class:qualifier:scope; a null type qualifier leaves the middle segment empty.
    val qualifierKey = typeQualifier?.value ?: ""
    return "${KClassNameCache.getName(clazz)}:$qualifierKey:$scopeQualifier"
}
