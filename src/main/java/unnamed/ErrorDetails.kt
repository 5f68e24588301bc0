package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException

/**
 * This class contains the error code and label.
 */
class ErrorDetails(
    var code: String = "",
    var label: String = ""
) {

    /**
     * Builds details from an exception, using its codeError as the code and its message as the
     * label.
     */
    companion object {
        /**
         * Creates error details given an exception
         *
         * @param exception the exception
         * @return the error details
         */
        fun fromException(exception: BAPIException): ErrorDetails {
            return ErrorDetails(
                exception.codeError,
                exception.message
            )
        }
    }
}
