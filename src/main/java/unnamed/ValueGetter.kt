/*
 * Declares a read-only delegate contract: getValue takes the owner and the property and returns R.
 */
package unnamed

import kotlin.reflect.KProperty

interface ValueGetter<in T, out R> {

    fun getValue(thisRef: T, property: KProperty<*>): R
}
