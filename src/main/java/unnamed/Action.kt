package unnamed

/**
 * Passes Unit to a, the only value a Unit-typed argument can take.
 */
internal fun vb<Unit>.runAction() {
    a(Unit)
}
