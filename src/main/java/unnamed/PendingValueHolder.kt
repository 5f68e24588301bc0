/*
 * Holds a mutable nullable label and value beside a NamedValueList.
 */
package unnamed

class PendingValueHolder {
    var label: String? = null
    var value: Any? = null
    val store: NamedValueList = NamedValueList()
}
