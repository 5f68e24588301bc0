/*
 * Context element under its companion Key, holding a mutable enabled flag that defaults to false.
 */
package unnamed

class ConfigState : AbstractContextElement(Key) {
    companion object Key : ElementContext.Key2<ConfigState>

    @JvmField
    var enabled = false
}
