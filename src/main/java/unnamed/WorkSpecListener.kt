/*
 * Contract for recording WorkSpecEvent values and fetching tags by workSpecId.
 */
package unnamed

internal interface WorkSpecListener {
    fun register(event: WorkSpecEvent)

    fun getTagsForWorkSpec(
        workSpecId: String,
    ): List<String>
}
