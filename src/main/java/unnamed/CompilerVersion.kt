/*
 * Builds the same fixed Version on each call through a JVM-static accessor.
 */
package unnamed

private object CompilerVersion {
    @JvmStatic
    fun currentVersion(): Version = Version(
        major = 1,
        minor = 8,
        patch = 21,
    )
}
