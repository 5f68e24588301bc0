/*
 * The default getCount walks the whole sequence on each call.
 */
package unnamed

interface CountableValues<T> {

    fun getValues(): Sequence<T>

    fun getCount() = getValues().count()
}
