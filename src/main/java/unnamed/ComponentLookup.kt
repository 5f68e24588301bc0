/*
 * Looks up a component by identifier from a state holder or a content state, returning null when
 * it is absent.
 */
package unnamed

fun <T : Component<*>> StateHolder4<ScreenState.Content>.find(identifier: String): T? {
    return state.value.find(identifier)
}

@Suppress("UNCHECKED_CAST")
fun <T : Component<*>> ScreenState.Content.find(identifier: String): T? {
    return components[identifier] as? T
}
