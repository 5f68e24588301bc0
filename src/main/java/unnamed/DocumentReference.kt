package unnamed

/**
 * Every field is open: a kind of medium may store it in its own form.
 */
sealed class DocumentReference(
    open val id: String?,
    open val reference: String,
    open val usage: MediaUsage,
    open val checkDate: String
)
