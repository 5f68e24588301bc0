/*
 * Exposes EmptyContext as the KeyValueStore under the JVM class name ModuleProvider.
 */
@file:JvmName("ModuleProvider")

package unnamed

fun getEmptyStore(): KeyValueStore = EmptyContext
