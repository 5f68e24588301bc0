/*
 * Three thread-safety options as plain enum constants with no attached behavior.
 */
package unnamed

public enum class ThreadSafetyMode {
    SYNCHRONIZED,

    PUBLICATION,

    NONE,
}
