package fr.lantabex.pulsar.sdkblue.datasource

import unnamed.ErrorItem
import unnamed.ErrorList

/**
 * Exception carrying the errors returned by the service; its message lists their messages, one per line.
 */
class BlueServiceError(private val errors: List<ErrorItem> = emptyList()) :
    Exception() {
    /**
     * A null list is treated as no errors.
     */
    constructor(list: ErrorList?) : this(
        list?.errors ?: emptyList()
    )

    /**
     * With no errors the message is an empty string, not null.
     */
    override val message: String?
        get() = errors.joinToString(separator = "\n", transform = ErrorMessageSelector)

    private object ErrorMessageSelector : (ErrorItem) -> CharSequence {
        override fun invoke(element: ErrorItem): CharSequence {
            return element.message
        }
    }
}
