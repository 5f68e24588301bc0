package fr.lantabex.pulsar.comm

/**
 * Represents the level of information returned in the response.
 */
enum class ResponseStatus {
    /**
     * All expected data was available: the response is complete and can be used for normal operations.
     */
    COMPLETE,

    /**
     * Data is available and is being process: the response may be used but it may contain incomplete information.
     */
    ACCEPTED,

    /**
     * Only provisional data was available: the response shall only be used as a workaround.
     */
    PARTIAL,

    /**
     * No data was available: the response shall not be used.
     */
    EMPTY,

    /**
     * Error occurred: the response has no signification and should be ignored.
     */
    UNKNOWN
}
