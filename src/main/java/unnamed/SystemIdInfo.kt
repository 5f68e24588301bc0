/*
 * Pairs a work spec id and generation with an integer system id.
 */
package unnamed

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    val generation: Int,
    @JvmField val systemId: Int
)
