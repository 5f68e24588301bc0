/*
 * Inline Int wrapper with a private constructor. Only None (1) and Auto (2) can be created.
 */
package unnamed

@JvmInline
value class Hyphens private constructor(val value: Int) {
    override fun toString() = when (value) {
        None.value -> "Hyphens.None"
        Auto.value -> "Hyphens.Auto"
        else -> "Invalid"
    }

    companion object {
        val None = Hyphens(1)
        val Auto = Hyphens(2)
    }
}
