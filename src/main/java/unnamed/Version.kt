package unnamed

class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {

    /**
     * Patch defaults to 0, so Version(1, 2) equals Version(1, 2, 0).
     */
    constructor(major: Int, minor: Int) : this(
        major,
        minor,
        0
    )

    private val code: Int = encode(major, minor, patch)

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        // Out-of-range components throw IllegalArgumentException at construction.
        require((major in 0..255) && (minor in 0..255) && (patch in 0..255)) {
            "Version components are out of range: $major.$minor.$patch"
        }

        // Serialize to 3 bytes so that comparing the code as a signed Int produces a valid result
        // until any of version components exceeds 255
        return major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Codes fit in 24 bits, so this subtraction cannot overflow; for example, 1.2.3 encodes to
     * 66051.
     */
    override fun compareTo(other: Version): Int = this.code - other.code

    override fun equals(other: Any?): Boolean = (other as? Version)?.code == this.code

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val DEFAULT: Version = currentVersion()
    }
}
