package unnamed

/**
 * checkDate is private, so subclasses cannot read it.
 */
sealed class DocumentReference(
    open val id: String?,
    open val reference: String,
    open val usage: MediaUsage,
    private val checkDate: String
)
