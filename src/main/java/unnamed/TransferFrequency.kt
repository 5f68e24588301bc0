package unnamed

/**
 * Transfer frequency identified by its [code], with the [label] used to display it.
 */
data class TransferFrequency(
    val code: String,
    val label: Int
)
