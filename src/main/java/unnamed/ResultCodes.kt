package unnamed

/**
 * Object containing first and last code result.
 */
object ResultCodes {
    /**
     * The two ends of the code range are 0 and 9.
     */
    val firstCode = 0.toResultCode()
    val lastCode = 9.toResultCode()
}
