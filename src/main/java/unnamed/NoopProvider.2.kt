package unnamed

/**
 * Singleton implementing Provider with no members of its own.
 */
object NoopProvider : Provider {
}
